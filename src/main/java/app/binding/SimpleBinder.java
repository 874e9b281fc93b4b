/*
 * Adapter whose shared instance registers one flat RuleType descriptor holding Rule(1) at class
 * load; apply never completes normally.
 */
package app.binding;

import app.adapter.Adapter;
import app.adapter.AdapterArgs;
import app.support.Descriptors;

public final class SimpleBinder implements Adapter {
    public static final SimpleBinder INSTANCE = new SimpleBinder();

    static {
        Descriptors.register(Descriptors.of(RuleType.class, new Rule(1)));
    }

    @Override
    public final void apply(Object it, Object args) {
        if (it == null) {
            // The arguments must still be AdapterArgs; a null value is rejected.
            AdapterArgs adapterArgs = (AdapterArgs) args;
            // This is reached only when args is an AdapterArgs; throw null raises a
            // NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
