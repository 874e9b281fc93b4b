package encoding;

import java.util.Map;

/** A field's name and its properties, keyed by property type. */
public final class Descriptor {

    public final String name;
    public final Map properties;

    public Descriptor(final String name, final Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
