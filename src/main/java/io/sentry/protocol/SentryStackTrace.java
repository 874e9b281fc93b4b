package io.sentry.protocol;

import java.util.List;

/** The frames of one thread; r marks a snapshot taken without a crash. */
public final class SentryStackTrace {

    public final List frames;
    public Boolean r;

    public SentryStackTrace(List frames) {
        this.frames = frames;
    }
}
