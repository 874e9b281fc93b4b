/*
 * An AccountAccessor whose calls go through BinderProxyBase on the given binder, descriptor and
 * offset.
 */
package app.signin.internal;

import android.os.IBinder;

import app.binder.BinderProxyBase;

public final class AccessorProxy extends BinderProxyBase implements AccountAccessor {

    public AccessorProxy(IBinder binder, String descriptor, int offset) {
        super(binder, descriptor, offset);
    }
}
