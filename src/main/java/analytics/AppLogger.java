/*
 * Builds one DebugLogger per android.util.Log priority, all under the same tag, so callers choose
 * a level by field. formatAppId wraps an id in a LogEntry, which prints it unchanged.
 */
package analytics;

import android.util.Log;

/** The measurement log, one logger per level. */
public final class AppLogger {

    public final DebugLogger error;
    public final DebugLogger warning;
    public final DebugLogger info;
    public final DebugLogger debug;
    public final DebugLogger verbose;

    public AppLogger(final String tag) {
        error = new DebugLogger(Log.ERROR, tag);
        warning = new DebugLogger(Log.WARN, tag);
        info = new DebugLogger(Log.INFO, tag);
        debug = new DebugLogger(Log.DEBUG, tag);
        verbose = new DebugLogger(Log.VERBOSE, tag);
    }

    public static LogEntry formatAppId(final String appId) {
        return new LogEntry(appId);
    }
}
