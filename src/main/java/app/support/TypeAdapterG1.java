package app.support;

import app.encoding.Adapter;
import app.encoding.AdapterArgs;
import app.fields.TypeBuilder;

public final class TypeAdapterG1 implements Adapter {

    public final static TypeAdapterG1 INSTANCE = new TypeAdapterG1();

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
        // Runs once when the class initializes. AdapterOptions(1) is innermost, and tags 2 and 3
        // are applied outward. Both levels use Target.class.
        AdapterRegistry.register(TypeBuilder.withProperty(Target.class,
                AdapterRegistry.withTag(TypeBuilder.withProperty(Target.class,
                        AdapterRegistry.withTag(TypeBuilder.withProperty(Target.class, new AdapterOptions(1)), 2)), 3)));
    }

}
