package app.coroutines;

import java.util.concurrent.Executor;

/** A coroutine scope: where its coroutines run unless a launch names another dispatcher. */
public final class Scope {

    public final Executor dispatcher;

    public Scope(final Executor dispatcher) {
        this.dispatcher = dispatcher;
    }
}
