/*
 * Checks crash-report sending, delivery of cached reports when settings arrive, routing of
 * analytics events by origin, and the single completion of a task source. Work runs either
 * synchronously through TaskRunnable.run or on a single-thread executor. Each test then checks
 * what the service received and what the store still holds.
 */
package reports;

import static org.junit.Assert.*;

import android.os.Bundle;
import app.tasks.TaskRunnable;
import crash.CrashReport;
import crash.CrashStore;
import crashservice.CrashService;
import data.Holder;
import frames.FrameFactory;
import io.sentry.j1_2;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reporting.CrashController;
import settingsdata.AppSettings;
import tasks.Task;
import tasks.TaskCompletionSource;
import textinput.MessageSource;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {

    /**
     * JUnit builds a new instance for each test method, so this store and service start empty in
     * every test and are not shared between tests.
     */
    private final CrashStore store = new CrashStore();
    private final CrashService service = new CrashService();

    @Test
    public void sendWaitsTheRateLimitedDelay() {
        // With the counter preset to 3, the send waits about one second before delivering. The
        // counter is then expected back at 0 and the report set as the task result.
        ReportSender sender = new ReportSender(store, service, 60, 2);
        sender.stats.value.set(3);
        CrashReport report = new CrashReport("r1");
        TaskCompletionSource source = new TaskCompletionSource();
        long start = System.nanoTime();
        new TaskRunnable(sender, report, source, 8).run();
        // Nanoseconds divided by 1,000,000 give milliseconds. For example, 1,003,500,000 ns
        // becomes 1003 ms, inside the 990 to 5000 window; the upper bound only keeps a slow
        // machine from failing.
        long ms = (System.nanoTime() - start) / 1000000;
        assertTrue(ms + " ms", ms >= 990 && ms < 5000);
        assertEquals(List.of(report), service.received);
        assertSame(report, source.getTask().getResult());
        assertEquals(0, sender.stats.value.get());
    }

    @Test
    public void settingsSendCachedReportsOnTheExecutor() throws Exception {
        CrashReport first = new CrashReport("a");
        CrashReport second = new CrashReport("b");
        store.reports.add(first);
        store.reports.add(second);
        CrashController controller = new CrashController(new ReportSender(store, service, 60000, 2));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The handler is given the executor it has to run on. Calling then with null settings
        // completes at once and sends nothing.
        j1_2 handler = new j1_2(new ReportManager(new io.sentry.internal.debugmeta.c_2(controller)), 4, executor);
        Task none = handler.then(null);
        assertTrue(none.isComplete() && service.received.isEmpty());
        // The main thread is refused.
        assertThrows(IllegalStateException.class, () -> handler.then(new AppSettings()));
        // On the executor thread the thread check passes. The task is inspected only after the
        // executor has shut down and drained, so both cached reports have been sent in store order
        // and removed from the store.
        Task task = executor.submit(() -> handler.then(new AppSettings())).get();
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        assertTrue(task.isComplete() && controller.unsentReports.getTask().isComplete());
        assertEquals(List.of(first, second), service.received);
        assertTrue(store.reports.isEmpty());
    }

    @Test
    public void eventsAreRoutedByOrigin() {
        Holder holder = new Holder("clx", new HashMap<>());
        List<String> messages = new ArrayList<>();
        FrameFactory factory = new FrameFactory();
        new j1_2((MessageSource) (name, params) -> messages.add(name), factory);
        j1_2 listener = new j1_2(factory.listener, 15, holder);
        Bundle params = new Bundle();
        params.putString("_o", "clx");
        // Only the event whose params carry _o equal to the holder's "clx" ends up in the holder's
        // map. The event without params reaches the message source, and the empty bundle with no
        // name reaches neither.
        listener.u(1, event("_ae", params));
        listener.u(2, event("screen", null));
        listener.u(3, new Bundle());
        assertEquals(Set.of("_ae"), ((Map) holder.second).keySet());
        assertEquals(List.of("screen"), messages);
    }

    /**
     * Builds the bundle shape the listener reads: the event name under "name" and its parameters,
     * possibly null, under "params".
     */
    private static Bundle event(String name, Bundle params) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putBundle("params", params);
        return bundle;
    }

    @Test
    public void completionSourceCompletesOnce() {
        TaskCompletionSource source = new TaskCompletionSource();
        // The first trySetResult wins and later ones return false. setException throws instead of
        // overwriting, so the task keeps "a".
        assertTrue(source.trySetResult("a"));
        assertFalse(source.trySetResult("b"));
        assertThrows(IllegalStateException.class, () -> source.setException(new Exception()));
        assertEquals("a", source.getTask().getResult());
    }
}
