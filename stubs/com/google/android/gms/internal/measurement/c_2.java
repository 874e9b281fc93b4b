// Stand-in for a Play-services evaluation (not served by any registry): the original event a, the
// event b that rules may edit, and the events c that rules created.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class c_2 {

    public final d_2 a;
    public final d_2 b;
    public final List<d_2> c = new ArrayList<>();

    public c_2(final d_2 a) {
        this.a = a;
        this.b = new d_2(a.a, a.b, new HashMap<>(a.c));
    }
}
