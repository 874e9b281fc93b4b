package io.sentry.protocol;

/** An id; q is the empty id. */
public final class t_2 {

    public static final t_2 q = new t_2();
}
