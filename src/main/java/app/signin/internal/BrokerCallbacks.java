package app.signin.internal;

import android.os.Binder;

/** The binder the service broker answers a getService request through. */
public class BrokerCallbacks extends Binder {
}
