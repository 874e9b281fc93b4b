package io.sentry.metrics;

/** Metrics of one client. */
public final class b_2 {
}
