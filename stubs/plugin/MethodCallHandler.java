// Stand-in for the engine's method call handler interface.
package plugin;

import java.io.FileNotFoundException;

public interface MethodCallHandler {

    void onMethodCall(MethodCall call, MethodResult result) throws FileNotFoundException;
}
