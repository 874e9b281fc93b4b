package reports;

import app.tasks.TaskRunnable;
import completion.CompletionSource;
import crash.CrashReport;
import crash.CrashStore;
import crashservice.CrashService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/** Sends stored reports to the crash service, at most ratePerMinute a minute. */
public final class ReportSender {

    /** value counts the reports taken from the store and not yet sent. */
    public static final class Stats {
        public final AtomicInteger value = new AtomicInteger();
    }

    public final Stats stats = new Stats();
    public final CrashStore store;
    public final CrashService service;
    public final int ratePerMinute;
    public final double retryBase;

    public ReportSender(CrashStore store, CrashService service, int ratePerMinute, double retryBase) {
        this.store = store;
        this.service = service;
        this.ratePerMinute = ratePerMinute;
        this.retryBase = retryBase;
    }

    /** Hands the report to the service, then tells the source (which may be null). */
    public void send(CrashReport report, CompletionSource source) {
        service.take(report);
        if (source != null) {
            source.trySetResult(report);
        }
    }

    /** Reports still waiting in the store: each one multiplies the wait after a send by retryBase. */
    public int attemptCount() {
        return store.reports.size();
    }

    /** Sends the stored reports one after another on the executor (TaskRunnable kind 8). */
    public void sendReports(ExecutorService executor, CompletionSource source) {
        executor.execute(() -> {
            CrashReport report;
            while ((report = store.reports.poll()) != null) {
                stats.value.incrementAndGet();
                new TaskRunnable(this, report, source, 8).run();
            }
        });
    }
}
