package app.support;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The descriptors registered by the type adapters. */
public final class AdapterRegistry {

    public static final List<Descriptors> registered = new CopyOnWriteArrayList<>();

    public static void register(Descriptors descriptor) {
        registered.add(descriptor);
    }

    public static Descriptors withTag(Object value, int tag) {
        return Descriptors.indexed(value, tag);
    }
}
