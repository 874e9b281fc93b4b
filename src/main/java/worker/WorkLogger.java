/*
 * A single shared logger whose four methods pass tag, message and any cause straight to
 * android.util.Log at debug, error or warning level.
 */
package worker;

import android.util.Log;

/** The work library's logger, writing to android.util.Log. */
public final class WorkLogger {

    /**
     * Created when the class loads, so get never returns null and needs no lock.
     */
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void warning(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public void errorWithCause(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
