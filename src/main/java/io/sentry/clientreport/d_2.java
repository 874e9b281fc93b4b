package io.sentry.clientreport;

/** A holder of two values, p and q (SafPlugin keeps its two handlers here). */
public final class d_2 {

    public Object p;
    public Object q;

    public d_2(final int kind) {
    }
}
