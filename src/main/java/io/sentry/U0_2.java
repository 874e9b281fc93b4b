package io.sentry;

/** A propagation context; a new one starts a new trace. */
public final class U0_2 {
}
