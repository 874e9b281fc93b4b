// Stand-in for a Play-services event evaluator (not served by any registry): runs a config's rules
// over an event; c keeps the last evaluation.
package com.google.android.gms.internal.measurement;

import java.util.function.Predicate;

public final class w_2 {

    public final R0_2 config;
    public c_2 c;

    public w_2(final R0_2 config) {
        this.config = config;
    }

    /** Evaluates the event with every rule; true when a rule applied. A failing rule is a J_2. */
    public boolean b(final d_2 event) throws J_2 {
        c = new c_2(event);
        boolean applied = false;
        try {
            for (Predicate<c_2> rule : config.rules) {
                applied |= rule.test(c);
            }
        } catch (RuntimeException e) {
            throw new J_2(e);
        }
        return applied;
    }
}
