// Stand-in for the engine's plugin binding: the application context and the messenger.
package engine;

import android.content.Context;

import channel.Messenger;

public final class PluginBinding implements plugins.PluginBinding {

    public final Context applicationContext;
    public final Messenger binaryMessenger;

    public PluginBinding(final Context applicationContext, final Messenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }
}
