/*
 * Adapter whose shared instance registers a three-level nested RuleType descriptor when the class
 * loads, and whose apply method never returns normally.
 */
package app.binding;

import app.adapter.Adapter;
import app.adapter.AdapterArgs;
import app.support.Descriptors;

public final class ChainedBinder implements Adapter {
    public static final ChainedBinder INSTANCE = new ChainedBinder();

    static {
        // Rule(1) sits innermost, and each outer RuleType descriptor wraps the previous one at
        // index 2, then at index 3.
        Descriptors.register(Descriptors.of(RuleType.class,
                Descriptors.indexed(Descriptors.of(RuleType.class, Descriptors.indexed(Descriptors.of(RuleType.class, new Rule(1)), 2)), 3)));
    }

    @Override
    public final void apply(Object it, Object args) {
        if (it == null) {
            // The arguments must still be AdapterArgs; a null value is rejected.
            AdapterArgs adapterArgs = (AdapterArgs) args;
            throw null;
        }
        throw new ClassCastException();
    }
}
