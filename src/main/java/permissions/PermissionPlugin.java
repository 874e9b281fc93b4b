/*
 * On engine attach, connects the permission channel to a handler; on activity attach, points the
 * PermissionManager at the activity and registers it for permission and activity results. The
 * detach steps undo these, and config changes reuse the same detach and attach paths.
 */
package permissions;

import activity.ActivityAwarePlugin;
import activity.ActivityBinding;

import appsettings.AppSettingsManager;

import embedding.ActivityBindingImpl;

import engine.EnginePlugin;
import engine.PluginBinding;

import io.sentry.j1_2;

import plugin.MethodChannel;
import plugin.StandardCodec;

import services.ServiceManager;

/** Answers permission calls on "com.ivehement.plugins/permissions" with a kind-26 j1_2. */
public final class PermissionPlugin implements EnginePlugin, ActivityAwarePlugin {

    public PermissionManager manager;
    public MethodChannel channel;
    public ActivityBindingImpl binding;

    @Override
    public void onAttachedToEngine(PluginBinding binding) {
        // The manager is created here, so engine attach must come before any activity attach that
        // sets manager.activity.
        manager = new PermissionManager(binding.applicationContext);
        channel = new MethodChannel(binding.binaryMessenger, "com.ivehement.plugins/permissions", StandardCodec.INSTANCE, null);
        channel.setMethodCallHandler(new j1_2(binding.applicationContext, new AppSettingsManager(), manager, new ServiceManager()));
    }

    @Override
    public void onDetachedFromEngine(PluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        // Kept as the concrete type, whose add and remove listener methods let detach unregister
        // the same manager.
        this.binding = (ActivityBindingImpl) binding;
        manager.activity = (androidx.fragment.app.A_2) binding.getActivity();
        this.binding.addPermissionResultListener(manager);
        this.binding.addResultListener(manager);
    }

    @Override
    public void onDetachedFromActivity() {
        manager.activity = null;
        binding.removeResultListener(manager);
        binding.removePermissionResultListener(manager);
        binding = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A config change unregisters fully and reattach registers again, so the manager is never
        // added twice.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
        onAttachedToActivity(binding);
    }
}
