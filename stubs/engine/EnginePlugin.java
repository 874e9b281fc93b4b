// Stand-in for the engine's plugin interface.
package engine;

public interface EnginePlugin {

    void onAttachedToEngine(PluginBinding binding);

    void onDetachedFromEngine(PluginBinding binding);
}
