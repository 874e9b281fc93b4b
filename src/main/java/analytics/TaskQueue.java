/*
 * Wraps a single-thread executor whose factory records the thread it makes, so checkOnWorkerThread
 * compares the caller against that thread.
 */
package analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs the measurement tasks one after another on its worker thread. */
public final class TaskQueue {

    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        final Thread thread = new Thread(task, "Measurement Worker");
        // A daemon thread, so it does not keep the JVM running.
        thread.setDaemon(true);
        // Set only when the executor first creates its thread, on the first post. Until then
        // worker is null and the check fails for every caller.
        worker = thread;
        return thread;
    });

    public Future<?> post(final Runnable task) {
        return executor.submit(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
