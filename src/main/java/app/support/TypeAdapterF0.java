package app.support;

import app.encoding.Adapter;
import app.encoding.AdapterArgs;
import app.fields.TypeBuilder;

public final class TypeAdapterF0 implements Adapter {

    public final static TypeAdapterF0 INSTANCE = new TypeAdapterF0();

    // Every call fails: a null value once the context has been cast, any other value with a ClassCastException.
    @Override
    public void write(Object object, Object args) {
        if (object == null) {
            AdapterArgs context = (AdapterArgs) args;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once when the class initializes: a Target property built with AdapterOptions(1) is
        // tagged 2 and nested inside an outer Target property.
        AdapterRegistry.register(TypeBuilder.withProperty(Target.class,
                AdapterRegistry.withTag(TypeBuilder.withProperty(Target.class, new AdapterOptions(1)), 2)));
    }

}
