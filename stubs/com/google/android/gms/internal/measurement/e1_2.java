// Stand-in for a Play-services event payload builder (not served by any registry): q is the
// message being built.
package com.google.android.gms.internal.measurement;

public final class e1_2 {

    public f1_2 q;
    private boolean built;

    e1_2(final f1_2 q) {
        this.q = q;
    }

    /** Makes q safe to edit: a message already handed out by a() is copied first. */
    public void c() {
        if (built) {
            final f1_2 copy = new f1_2();
            copy.timestamp = q.timestamp;
            copy.params.addAll(q.params);
            q = copy;
            built = false;
        }
    }

    public void f(final h1_2 param) {
        c();
        q.params.add(param.q);
    }

    public f1_2 a() {
        built = true;
        return q;
    }
}
