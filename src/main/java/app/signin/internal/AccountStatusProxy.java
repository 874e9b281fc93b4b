/*
 * Binder proxy whose isEnabled sends a request with code 7 and reads back an int flag.
 */
package app.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxyBase;

public final class AccountStatusProxy extends BinderProxyBase implements AccountStatus
{
    public AccountStatusProxy(IBinder binder, String descriptor, int offset) {
        super(binder, descriptor, offset);
    }

    public final boolean isEnabled() throws RemoteException
    {
        Parcel parcel = call(obtainRequest(), 7);
        // Any nonzero int counts as true; the reply is read before the parcel is recycled.
        boolean ok = parcel.readInt() != 0;
        parcel.recycle();
        return ok;
    }
}
