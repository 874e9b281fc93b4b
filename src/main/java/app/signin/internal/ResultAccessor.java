/*
 * Binder interface giving access to a remote result handle and a version.
 */
package app.signin.internal;

import android.os.IInterface;

import app.remote.RemoteHandle;

public interface ResultAccessor extends IInterface
{
    RemoteHandle getResult();

    int getVersion();
}
