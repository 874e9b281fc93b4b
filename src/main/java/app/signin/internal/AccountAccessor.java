package app.signin.internal;

import android.os.IInterface;

/** Gives access to the signed-in account through a binder. */
public interface AccountAccessor extends IInterface {
}
