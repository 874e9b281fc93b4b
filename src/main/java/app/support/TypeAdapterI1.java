package app.support;

import app.encoding.Adapter;
import app.encoding.AdapterArgs;
import app.fields.TypeBuilder;

public final class TypeAdapterI1 implements Adapter {

    public final static TypeAdapterI1 INSTANCE = new TypeAdapterI1();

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
        // Runs once when the class initializes. Target's property is registered with
        // AdapterOptions(1) directly, with no tag and no nesting.
        AdapterRegistry.register(TypeBuilder.withProperty(Target.class, new AdapterOptions(1)));
    }

}
