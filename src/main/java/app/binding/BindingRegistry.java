package app.binding;

import app.adapter.Adapter;

/** Loads the binders, whose static blocks register their descriptors once. */
public final class BindingRegistry {

    public static final Adapter[] binders = new Adapter[3];

    public static void initialize() {
        binders[0] = SimpleBinder.INSTANCE;
        binders[1] = ChainedBinder.INSTANCE;
        binders[2] = DeepChainedBinder.INSTANCE;
    }
}
