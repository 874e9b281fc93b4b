package io.sentry;

/** Levels in rising order; isEnabled compares ordinals. */
public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
