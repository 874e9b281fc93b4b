package io.sentry.protocol;

/** A thread in an event; t marks the current (crashed) thread. */
public final class SentryThread {

    public String name;
    public long id;
    public int priority;
    public boolean daemon;
    public String state;
    public boolean t;
    public SentryStackTrace stacktrace;
}
