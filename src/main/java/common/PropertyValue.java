package common;

/** A value a field descriptor keeps under the Property key. */
public class PropertyValue {
}
