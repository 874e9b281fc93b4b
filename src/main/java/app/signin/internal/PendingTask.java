/*
 * Base for a task tracked in its client's pendingTasks collection; subclasses supply delivery and
 * readiness, while release clears the ready flag and unregisters the task.
 */
package app.signin.internal;

import android.os.Bundle;

import app.common.StatusResult;

public abstract class PendingTask
{
    public final TaskClient client;
    public final TaskClient clientRef;
    public Boolean ready;
    public boolean cancelled;
    public final int requestCode;
    public final Bundle extras;

    public PendingTask(TaskClient client, int requestCode, Bundle extras)
    {
        this.client = client;
        this.ready = Boolean.TRUE;
        clientRef = client;
        cancelled = false;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    public abstract void deliver(StatusResult result);

    public abstract boolean isReady();

    public final void resetReady()
    {
        synchronized (this) {
            ready = null;
        }
    }

    public final void release()
    {
        // The ready flag is reset under this task's lock first, then removal locks the shared
        // collection, so the two locks are never held at once.
        resetReady();
        synchronized (clientRef.pendingTasks) {
            clientRef.pendingTasks.remove(this);
        }
    }
}
