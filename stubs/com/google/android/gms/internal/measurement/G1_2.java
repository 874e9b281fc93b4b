// Stand-in for a Play-services error (not served by any registry): the Gservices provider failed.
package com.google.android.gms.internal.measurement;

public final class G1_2 extends Exception {

    public G1_2(final String message) {
        super(message);
    }
}
