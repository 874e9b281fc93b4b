package io.sentry.internal.debugmeta;

/** The state of a report manager: r is its crash controller. */
public final class c_2 {

    public final reporting.CrashController r;

    public c_2(reporting.CrashController r) {
        this.r = r;
    }
}
