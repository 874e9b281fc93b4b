package app.signin.internal;

import android.os.RemoteException;

/** Whether the account service is enabled (remote transaction 7). */
public interface AccountStatus {

    boolean isEnabled() throws RemoteException;
}
