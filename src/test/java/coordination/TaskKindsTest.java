/*
 * Runs TaskRunnable in two ways. One posts a Callable's value to a ResultHolder through a
 * main-looper Handler. The other passes the coordinator to a CoordinatorRequest while
 * Coordinator.LOCK is held, then reports success on the ChannelResult after the lock is released.
 */
package coordination;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import app.tasks.ResultHolder;
import app.tasks.TaskRunnable;
import results.ChannelResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {

    private final List<Object> seen = new ArrayList<>();

    @Test
    public void h8_postsCallValueToHolder_nullWhenItThrows() {
        Handler handler = new Handler(Looper.getMainLooper());
        ResultHolder holder = seen::add;
        new TaskRunnable(handler, (Callable<Object>) () -> 42, holder, 0).run();
        new TaskRunnable(handler, (Callable<Object>) () -> { throw new Exception("boom"); }, holder, 0).run();
        // run only posts, so nothing reaches the holder until the looper idles, and a Callable
        // that throws delivers null instead of failing.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(42, null), seen);
    }

    @Test
    public void h9_requestHandledUnderLock_thenSuccess() {
        Coordinator coordinator = new observers.Coordinator();
        CoordinatorRequest request = c -> seen.add(c == coordinator && Thread.holdsLock(Coordinator.LOCK));
        ChannelResult result = value -> seen.add("success:" + value + ":" + Thread.holdsLock(Coordinator.LOCK));
        new TaskRunnable(coordinator, request, result, 21).run();
        // The request sees the same coordinator with the lock held, while success receives null
        // and runs without the lock.
        assertEquals(List.of(true, "success:null:false"), seen);
    }
}
