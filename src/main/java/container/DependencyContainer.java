package container;

import java.util.HashMap;
import java.util.Map;

import providers.ComponentProvider;

/** Instances by type; a missing one is built once by the provider registered for its type. */
public final class DependencyContainer {

    public final Map<Class<?>, Object> instances = new HashMap<>();
    public final Map<Class<?>, ComponentProvider> providers = new HashMap<>();

    public synchronized <T> T get(final Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            final ComponentProvider provider = providers.get(type);
            if (provider == null) {
                throw new IllegalArgumentException("No component for " + type.getName());
            }
            instance = provider.g(this);
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
