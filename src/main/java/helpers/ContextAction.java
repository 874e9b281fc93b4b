package helpers;

import android.content.Context;

import caching.FileUtil;

import plugins.PluginBinding;

/** The plugin's context as the cache copier of TaskRunnable kind 20 and as the thumbnail handler's binding. */
public final class ContextAction extends FileUtil implements PluginBinding {

    public ContextAction(final int kind, final Context context) {
        super(context);
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }
}
