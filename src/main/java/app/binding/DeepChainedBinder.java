/*
 * Adapter like the three-level binder, but with a four-level RuleType descriptor registered at
 * class load; its apply method throws whatever arguments it gets.
 */
package app.binding;

import app.adapter.Adapter;
import app.adapter.AdapterArgs;
import app.support.Descriptors;

public final class DeepChainedBinder implements Adapter {
    public static final DeepChainedBinder INSTANCE = new DeepChainedBinder();

    static {
        // From the inside out, the nesting is Rule(1), then RuleType wrappers at indexes 2, 3 and
        // 4.
        Descriptors.register(Descriptors.of(RuleType.class,
                Descriptors.indexed(Descriptors.of(RuleType.class,
                        Descriptors.indexed(Descriptors.of(RuleType.class,
                                Descriptors.indexed(Descriptors.of(RuleType.class, new Rule(1)), 2)
                        ), 3)
                ), 4)));
    }

    @Override
    public final void apply(Object it, Object args) {
        if (it == null) {
            // The arguments must still be AdapterArgs; a null value is rejected.
            AdapterArgs adapterArgs = (AdapterArgs) args;
            throw null;
        }
        // Every non-null target ends here.
        throw new ClassCastException();
    }
}
