/*
 * Completes one shared Task while holding the task object's own monitor. That is the same lock
 * Task's synchronized getters take, so a reader never sees complete set without its result or
 * exception.
 */
package tasks;

import completion.CompletionSource;

/** Completes its task once; a second setResult or setException throws. */
public final class TaskCompletionSource implements CompletionSource {

    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        // Delegating keeps the completed check and the writes under one lock; only a false return
        // becomes the exception.
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public boolean trySetResult(Object result) {
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
            return true;
        }
    }

    public void setException(Exception exception) {
        synchronized (task) {
            // There is no try form here, so any second completion of either kind throws.
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.complete = true;
            task.exception = exception;
        }
    }
}
