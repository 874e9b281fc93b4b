// Stand-in for a Play-services result callback (not served by any registry): receives a string.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface W_2 {

    void a(String value) throws RemoteException;
}
