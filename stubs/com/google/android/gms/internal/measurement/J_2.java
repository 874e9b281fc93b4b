// Stand-in for a Play-services evaluation error (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class J_2 extends Exception {

    public J_2(final Throwable cause) {
        super(cause);
    }
}
