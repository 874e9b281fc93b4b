// Stand-in for the engine's plugin binding, as the thumbnail handler sees it: what gives the
// application context.
package plugins;

import android.content.Context;

public interface PluginBinding {

    Context getApplicationContext();
}
