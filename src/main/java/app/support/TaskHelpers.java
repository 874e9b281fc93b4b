/*
 * Wraps a value in a task that has already succeeded, by setting the result on a fresh
 * TaskCompletionSource before handing out its task.
 */
package app.support;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class TaskHelpers {

    private TaskHelpers() {
    }

    /** A task already completed with the result. */
    public static Task completed(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source.getTask();
    }
}
