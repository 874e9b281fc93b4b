// Stand-in for a Play-services event parameter builder (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class h1_2 {

    public final i1_2 q = new i1_2();

    public void g(final String name) {
        q.name = name;
    }

    public void setString(final String value) {
        q.stringValue = value;
    }

    public void setLong(final long value) {
        q.longValue = value;
    }

    public void setDouble(final double value) {
        q.doubleValue = value;
    }
}
