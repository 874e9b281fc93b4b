/*
 * Runs work-scheduling tasks synchronously through TaskRunnable.run and checks the callbacks,
 * futures and component states they leave behind. Tests pass in ResultFuture values that are
 * already complete, so no executor is needed, and callbacks record what they see in the seen list.
 * They cover reporting the reschedule flag, starting a worker after a precondition and recording
 * its result. They also cover enabling constraint proxies from a broadcast, tracking specs that
 * have constraints, and starting work by id.
 */
package work;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.tasks.TaskRunnable;
import foreground.ForegroundDispatcher;
import futures.ResultFuture;
import runtime.WorkerExtras;
import worker.WorkResult;
import workmodel.WorkSpecEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkTasksTest {

    private final List<Object> seen = new ArrayList<>();

    @Test
    public void g1_reportsRescheduleFlag_failedFutureReschedules() {
        ResultFuture done = new ResultFuture();
        done.set(false);
        ResultFuture failed = new ResultFuture();
        failed.setException(new IllegalStateException());
        ResultCallback callback = (id, reschedule) -> seen.add(id + "=" + reschedule);
        // A future completed with false reports false, while a failed future reports true.
        new TaskRunnable(done, callback, "w1", 1).run();
        new TaskRunnable(failed, callback, "w2", 1).run();
        assertEquals(List.of("w1=false", "w2=true"), seen);
    }

    private WorkerWrapper wrapper(ResultFuture inner) {
        // The factory adds "started" each time it is asked for the worker's future, so tests can
        // see whether a start happened.
        return new WorkerWrapper(new WorkSpecEntry("app.SyncWorker", 0), () -> {
            seen.add("started");
            return inner;
        });
    }

    @Test
    public void g2_startsWorkerAfterPrecondition_orFails() throws Exception {
        ResultFuture inner = new ResultFuture();
        WorkerWrapper wrapper = wrapper(inner);
        ResultFuture precondition = new ResultFuture();
        precondition.set(null);
        ResultFuture result = new ResultFuture();
        // The precondition succeeded, so the worker is started and its future kept. The result
        // mirrors that future once it is set to RETRY.
        new TaskRunnable(wrapper, precondition, result, 2).run();
        assertSame(inner, wrapper.innerFuture);
        inner.set(WorkResult.RETRY);
        assertEquals(WorkResult.RETRY, result.get());

        ResultFuture broken = new ResultFuture();
        IllegalStateException cause = new IllegalStateException("no");
        broken.setException(cause);
        ResultFuture failed = new ResultFuture();
        // With a failed precondition the factory is never called, so seen still holds only the one
        // "started" from the first case. The result fails with the original cause two levels deep.
        new TaskRunnable(wrapper(new ResultFuture()), broken, failed, 2).run();
        assertEquals(List.of("started"), seen);
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause().getCause());
        }
    }

    @Test
    public void g3_recordsResult_andFinishesOnEveryOutcome() throws Exception {
        ResultFuture[] outcomes = {new ResultFuture(), new ResultFuture(), new ResultFuture(), new ResultFuture()};
        outcomes[0].set(WorkResult.SUCCESS);
        outcomes[1].set(null);
        outcomes[2].setException(new CancellationException());
        outcomes[3].setException(new RuntimeException());
        // Only an explicit SUCCESS is kept. A null result, a cancellation and any other exception
        // are each recorded as FAILURE.
        WorkResult[] expected = {WorkResult.SUCCESS, WorkResult.FAILURE, WorkResult.FAILURE, WorkResult.FAILURE};
        for (int i = 0; i < 4; i++) {
            WorkerWrapper wrapper = wrapper(null);
            // The wrapper's finished future is completed for each of the four outcomes, not only
            // for success.
            new TaskRunnable(wrapper, outcomes[i], "w", 3).run();
            assertEquals(expected[i], wrapper.finished.get());
        }
    }

    @Test
    public void g4_broadcastEnablesExactlyTheFlaggedProxies() {
        Context context = RuntimeEnvironment.getApplication();
        String prefix = "androidx.work.impl.background.systemalarm.ConstraintProxy$";
        PackageManager pm = context.getPackageManager();
        // NetworkStateProxy starts enabled, which shows that a proxy with no extra in the intent
        // gets disabled.
        pm.setComponentEnabledSetting(new ComponentName(context, prefix + "NetworkStateProxy"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        Intent intent = new Intent("androidx.work.impl.background.systemalarm.UpdateProxies")
                .setComponent(new ComponentName(context, ConstraintProxyUpdateReceiver.class))
                .putExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", true)
                .putExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", true);
        // In an ordered broadcast the final receiver runs after the update receiver has handled
        // it, once the main looper is idled.
        context.sendOrderedBroadcast(intent, null, new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                seen.add("finished");
            }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("finished"), seen);
        String[] names = {"BatteryNotLowProxy", "BatteryChargingProxy", "StorageNotLowProxy", "NetworkStateProxy"};
        int[] states = new int[4];
        for (int i = 0; i < 4; i++) {
            states[i] = pm.getComponentEnabledSetting(new ComponentName(context, prefix + names[i]));
        }
        int on = PackageManager.COMPONENT_ENABLED_STATE_ENABLED, off = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // The battery-not-low and storage-not-low proxies are on because their extras are true.
        // The charging and network proxies have no extra and end up disabled.
        assertArrayEquals(new int[]{on, off, on, off}, states);
    }

    @Test
    public void g5_tracksOnlySpecsWithConstraints() {
        WorkDatabase_Impl database = new WorkDatabase_Impl();
        WorkSpecEntry charging = new WorkSpecEntry("app.Upload", 2);
        database.workSpecDao().specs.put("a", charging);
        database.workSpecDao().specs.put("b", new WorkSpecEntry("app.Plain", 0));
        ForegroundDispatcher dispatcher = new ForegroundDispatcher(specs -> specs.forEach(seen::add));
        for (String id : new String[]{"a", "b", "gone"}) {
            // Only the spec built with 2 is tracked. The spec built with 0 and the unknown id
            // "gone" are skipped, and the listener receives just the tracked spec.
            new TaskRunnable(dispatcher, database, id, 5).run();
        }
        assertEquals(List.of("a"), new ArrayList<>(dispatcher.workSpecsById.keySet()));
        assertEquals(List.of(charging), new ArrayList<>(dispatcher.trackedWorkSpecs));
        assertEquals(List.of(charging), seen);
    }

    @Test
    public void g6_asksProcessorToStartTheId() {
        WorkerExtras extras = new WorkerExtras();
        // The non-short-circuit & evaluates both add calls, so the processor records the id first
        // and then the extras.
        WorkManagerCore core = new WorkManagerCore((id, e) -> seen.add(id) & seen.add(e));
        new TaskRunnable(extras, core, "job-7", 6).run();
        assertEquals(List.of("job-7", extras), seen);
    }
}
