// Stand-in for the engine's activity-aware plugin interface.
package activity;

public interface ActivityAwarePlugin {

    void onAttachedToActivity(ActivityBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityBinding binding);

    void onDetachedFromActivity();
}
