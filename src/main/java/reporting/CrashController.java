package reporting;

import android.os.Looper;

import reports.ReportSender;
import tasks.TaskCompletionSource;

/** Sends crash reports; unsentReports completes once the cached ones are handed on. */
public final class CrashController {

    public final ReportSender reportSender;
    public final TaskCompletionSource unsentReports = new TaskCompletionSource();

    public CrashController(ReportSender reportSender) {
        this.reportSender = reportSender;
    }

    /** Sending waits and blocks, so it must not run on the main thread. */
    public static void checkBackgroundThread(CrashController controller) {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not in background thread");
        }
    }
}
