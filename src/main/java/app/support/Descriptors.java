package app.support;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A registered descriptor: a type with its property, or a value with its index. Descriptors nest
 * as the calls that build them nest.
 */
public final class Descriptors {

    public static final List<Descriptors> registered = new CopyOnWriteArrayList<>();

    public final Class type;
    public final Object value;
    public final int index;

    public Descriptors(Class type, Object value, int index) {
        this.type = type;
        this.value = value;
        this.index = index;
    }

    public static void register(Descriptors descriptor) {
        registered.add(descriptor);
    }

    public static Descriptors of(Class type, Object property) {
        return new Descriptors(type, property, -1);
    }

    public static Descriptors indexed(Object value, int index) {
        return new Descriptors(null, value, index);
    }
}
