package common;

/** The key under which a field descriptor keeps its PropertyValue. */
public @interface Property {
}
