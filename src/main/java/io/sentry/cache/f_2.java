package io.sentry.cache;

import app.tasks.TaskRunnable;

import results.ChannelResult;

/** Posted to the main looper: kind 1 answers the call of a TaskRunnable (its extraArg) with value. */
public final class f_2 implements Runnable {

    public final Object source;
    public final Object value;

    public f_2(final Object source, final int kind, final Object value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public void run() {
        ((ChannelResult) ((TaskRunnable) source).extraArg).success(value);
    }
}
