// Stand-in for the performance SDK's component registrar (not served by any registry).
package com.google.firebase.perf;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import container.DependencyContainer;

public final class FirebasePerfRegistrar {

    /** The performance component; it needs the installations component. */
    public static final class Component {

        public final FirebaseInstallationsRegistrar.Component installations;

        Component(final FirebaseInstallationsRegistrar.Component installations) {
            this.installations = installations;
        }
    }

    public static Component a(final DependencyContainer dependencies) {
        return new Component(dependencies.get(FirebaseInstallationsRegistrar.Component.class));
    }
}
