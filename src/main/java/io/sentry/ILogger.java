/*
 * A logging interface that takes a level plus format arguments, a throwable, or both; isEnabled
 * lets callers ask about a level.
 */
package io.sentry;

/** Diagnostic logger of the SDK. */
public interface ILogger {

    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);

    boolean isEnabled(SentryLevel level);
}
