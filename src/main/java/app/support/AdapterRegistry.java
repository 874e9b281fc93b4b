package app.support;

import java.util.List;

/** The descriptor registry of Descriptors, under the names the type adapters use. */
public final class AdapterRegistry {

    public static final List<Descriptors> registered = Descriptors.registered;

    public static void register(Descriptors descriptor) {
        Descriptors.register(descriptor);
    }

    public static Descriptors withTag(Object value, int tag) {
        return Descriptors.indexed(value, tag);
    }
}
