package app.fields;

import app.support.Descriptors;

/** Builds the descriptor of a type with a property. */
public final class TypeBuilder {

    public static Descriptors withProperty(Class type, Object property) {
        return Descriptors.of(type, property);
    }
}
