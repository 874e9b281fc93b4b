// Stand-in for a Play-services evaluator config (not served by any registry): the app's rules.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.function.Predicate;

public final class R0_2 {

    public final List<Predicate<c_2>> rules;

    public R0_2(final List<Predicate<c_2>> rules) {
        this.rules = rules;
    }

    /** The number of rules. */
    public int p() {
        return rules.size();
    }
}
