/*
 * A plain mutable holder of three diagnostic options, with getters and setters that do no checks.
 */
package io.sentry;

/** The SDK options read by its diagnostic logger and thread snapshots. */
public class SentryOptions {

    /**
     * Starts false, as attachStacktrace does.
     */
    private boolean debug;
    /**
     * Starts at DEBUG, the first level in SentryLevel, until setDiagnosticLevel changes it; null
     * is accepted without a check.
     */
    private SentryLevel diagnosticLevel = SentryLevel.DEBUG;
    private boolean attachStacktrace;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public SentryLevel getDiagnosticLevel() {
        return diagnosticLevel;
    }

    public void setDiagnosticLevel(SentryLevel diagnosticLevel) {
        this.diagnosticLevel = diagnosticLevel;
    }

    public boolean isAttachStacktrace() {
        return attachStacktrace;
    }

    public void setAttachStacktrace(boolean attachStacktrace) {
        this.attachStacktrace = attachStacktrace;
    }
}
