// Stand-in for the installations SDK's component registrar (not served by any registry).
package com.google.firebase.installations;

import android.content.Context;

import container.DependencyContainer;

public final class FirebaseInstallationsRegistrar {

    /** The installations component of one app. */
    public static final class Component {

        public final Context context;

        Component(final Context context) {
            this.context = context;
        }
    }

    public static Component a(final DependencyContainer dependencies) {
        return new Component(dependencies.get(Context.class));
    }
}
