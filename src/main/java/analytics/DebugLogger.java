/*
 * Writes through Log.println at a fixed priority and tag. The argument forms append their
 * arguments after a colon, so messageWithArgs("a", 5, "Processing") logs "Processing: a, 5".
 */
package analytics;

import android.util.Log;

/** Logs at one level under its tag; arguments follow the message. */
public final class DebugLogger {

    public final int level;
    public final String tag;

    public DebugLogger(final int level, final String tag) {
        this.level = level;
        this.tag = tag;
    }

    public void message(final String message) {
        Log.println(level, tag, message);
    }

    public void messageWithArg(final String message, final Object arg) {
        message(message + ": " + arg);
    }

    public void messageWithArgs(final Object arg1, final Object arg2, final String message) {
        message(message + ": " + arg1 + ", " + arg2);
    }
}
