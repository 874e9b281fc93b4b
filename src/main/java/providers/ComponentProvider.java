package providers;

import container.DependencyContainer;

/** Builds a component from the dependencies in a container. */
public interface ComponentProvider {

    Object g(DependencyContainer dependencies);
}
