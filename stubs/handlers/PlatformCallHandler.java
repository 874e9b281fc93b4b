// Stand-in for the engine's platform channel handler: decodes the SystemChrome calls with j1_2 and
// answers what it decoded (the engine's window work is not part of this project).
package handlers;

import io.sentry.j1_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.SystemUiOverlay;

import plugin.MethodCall;
import plugin.MethodCallHandler;
import plugin.MethodResult;

public final class PlatformCallHandler implements MethodCallHandler {

    public final j1_2 channel;

    public PlatformCallHandler(final int kind, final j1_2 channel) {
        this.channel = channel;
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodResult result) {
        final Object args = call.arguments;
        try {
            switch (call.method) {
                case "SystemChrome.setPreferredOrientations":
                    result.success(j1_2.a(channel, (JSONArray) args));
                    return;
                case "SystemChrome.setEnabledSystemUIOverlays":
                    final ArrayList names = new ArrayList();
                    for (Object overlay : j1_2.b(channel, (JSONArray) args)) {
                        names.add(((SystemUiOverlay) overlay).name());
                    }
                    result.success(names);
                    return;
                case "SystemChrome.setEnabledSystemUIMode":
                    result.success(j1_2.f(channel, (String) args));
                    return;
                case "SystemChrome.setSystemUIOverlayStyle":
                    // The style has no plain form to answer with.
                    j1_2.g(channel, (JSONObject) args);
                    result.success(null);
                    return;
                default:
                    result.notImplemented();
            }
        } catch (JSONException | NoSuchFieldException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
