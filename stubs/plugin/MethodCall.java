// Stand-in for the engine's method call: a method name and its arguments.
package plugin;

import java.util.Map;

import org.json.JSONObject;

public final class MethodCall implements channel.ChannelCall {

    public final String method;
    public final Object arguments;

    public MethodCall(final String method, final Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** A named argument of a map (or JSON object) argument; null when absent. */
    @Override
    public Object argument(final String key) {
        if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            return ((JSONObject) arguments).opt(key);
        }
        return null;
    }
}
