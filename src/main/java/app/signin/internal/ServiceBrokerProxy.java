/*
 * Client proxy that forwards a service request over a binder as one synchronous transaction with
 * code 46.
 */
package app.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.creators.CreatorTable;

public final class ServiceBrokerProxy implements IInterface
{
    public final IBinder binder;

    public ServiceBrokerProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final void getService(BrokerCallbacks callbacks, ServiceRequest request)
    {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                // The interface token lets the receiving side check the caller's interface; the
                // int 1 before the request marks that a non-null parcelable follows.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                data.writeInt(1);
                CreatorTable.writeTo(request, data, 0);
                binder.transact(46, data, reply, 0);
                // Rethrows an exception the remote side wrote into the reply; the finally block
                // recycles both parcels either way.
                reply.readException();
            }

            finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves unchanged; the throw keyword here only satisfies
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
