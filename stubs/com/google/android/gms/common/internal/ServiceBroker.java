// Stand-in for the Play-services process: keeps the getService request it is sent
// (transaction 46) and answers the account-status query (transaction 7) from enabled.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.signin.internal.ProtocolBase;
import app.signin.internal.ServiceRequest;

/**
 * Transaction 46 stores the callbacks binder but never calls it, so the caller gets nothing back;
 * codes other than 46 and 7 go to ProtocolBase.
 */
public class ServiceBroker extends ProtocolBase {

    public final String statusDescriptor;
    public boolean enabled;
    public IBinder callbacks;
    public ServiceRequest request;

    public ServiceBroker(String statusDescriptor) {
        this.statusDescriptor = statusDescriptor;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 46) {
            data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            callbacks = data.readStrongBinder();
            request = data.readInt() != 0 ? ServiceRequest.CREATOR.createFromParcel(data) : null;
            reply.writeNoException();
            return true;
        }
        if (code == 7) {
            data.enforceInterface(statusDescriptor);
            reply.writeNoException();
            reply.writeInt(isEnabled() ? 1 : 0);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
