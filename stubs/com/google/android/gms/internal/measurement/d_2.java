// Stand-in for a Play-services evaluator event (not served by any registry): name a, timestamp b
// and parameters c.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public final class d_2 {

    public String a;
    public long b;
    public final Map<String, Object> c;

    public d_2(final String a, final long b, final Map<String, Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof d_2)) {
            return false;
        }
        final d_2 event = (d_2) other;
        return a.equals(event.a) && b == event.b && c.equals(event.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
