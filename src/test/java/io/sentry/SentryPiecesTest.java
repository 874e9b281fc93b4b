/*
 * Tests Sentry SDK pieces through their results: a logger wrapper that forwards only enabled
 * levels, stack-trace trimming capped at 1024 frames, thread snapshots, the shared SDK package
 * set, scope reset and other scope callbacks, and the client-report counter map. The j1_2 and A_2
 * instances are built with a different constructor in each test, and their fields are read
 * directly.
 */
package io.sentry;

import static org.junit.Assert.*;

import frames.FrameFactory;
import io.sentry.clientreport.c_2;
import io.sentry.clientreport.e_2;
import io.sentry.protocol.SentryPackage;
import io.sentry.protocol.SentryThread;
import io.sentry.protocol.t_2;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;
import trimming.StackTraceTrimmer;

public class SentryPiecesTest {

    /**
     * Sets only debug and attach-stacktrace, leaving every other option at its default.
     */
    private static SentryOptions options(boolean debug, boolean attach) {
        SentryOptions options = new SentryOptions();
        options.setDebug(debug);
        options.setAttachStacktrace(attach);
        return options;
    }

    @Test
    public void loggerPassesOnlyEnabledLevelsToTheDelegate() {
        List<Object> got = new ArrayList<>();
        ILogger delegate = (ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(),
                new Class[]{ILogger.class}, (proxy, method, args) -> got.add(args[0]));
        SentryOptions options = options(true, false);
        options.setDiagnosticLevel(SentryLevel.WARNING);
        j1_2 logger = new j1_2(options, delegate);
        // With debug on and the diagnostic level at WARNING, ERROR and FATAL pass, DEBUG is
        // dropped and a null level is not enabled. Once debug is off nothing passes, not even
        // FATAL.
        logger.log(SentryLevel.ERROR, "error %s", 1);
        logger.log(SentryLevel.DEBUG, "debug", (Throwable) null);
        logger.log(SentryLevel.FATAL, new RuntimeException(), "fatal");
        assertFalse(logger.isEnabled(null));
        options.setDebug(false);
        logger.log(SentryLevel.FATAL, "off");
        assertEquals(List.of(SentryLevel.ERROR, SentryLevel.FATAL), got);
        // A null delegate is accepted, and logging through it does not throw.
        new j1_2(options(true, false), null).log(SentryLevel.ERROR, "no delegate");
        assertEquals("SentryOptions is required.",
                assertThrows(IllegalArgumentException.class, () -> new j1_2((SentryOptions) null, delegate)).getMessage());
    }

    @Test
    public void trimKeepsAtMost1024Frames() {
        StackTraceElement[] trace = new StackTraceElement[2000];
        Arrays.fill(trace, new StackTraceElement("a.B", "m", "B.java", 1));
        j1_2 dropsOne = new j1_2(new StackTraceTrimmer[]{e -> Arrays.copyOf(e, e.length - 1)});
        // This trimmer removes only one frame, which does not bring 2000 frames under the limit,
        // yet the result still ends at 1024. A trace of 10 comes back as the same array.
        assertEquals(1024, dropsOne.trim(trace).length);
        StackTraceElement[] small = Arrays.copyOf(trace, 10);
        assertSame(small, dropsOne.trim(small));
        // A trimmer that gets below the limit decides alone.
        assertEquals(100, new j1_2(new StackTraceTrimmer[]{e -> Arrays.copyOf(e, 100)}).trim(trace).length);
    }

    @Test
    public void threadSnapshotFlagsCurrentAndAttachesTraces() {
        Thread other = new Thread(() -> { }, "other");
        Map<Thread, StackTraceElement[]> map = new HashMap<>();
        map.put(other, new StackTraceElement[]{new StackTraceElement("a.B", "m", "B.java", 1)});
        // With no id list, the current thread is added to a map that holds only other, giving 2
        // entries. Names and states come from the live threads, so other, never started, is NEW,
        // and with attach on every entry gets a stack trace.
        List<SentryThread> threads = new j1_2(new FrameFactory(), options(false, true)).n(map, null, false);
        assertEquals(2, threads.size());
        for (SentryThread thread : threads) {
            boolean current = thread.id == Thread.currentThread().getId();
            assertEquals(current, thread.t);
            assertEquals(current ? Thread.currentThread().getName() : "other", thread.name);
            assertEquals(current ? "RUNNABLE" : "NEW", thread.state);
            assertEquals(Boolean.TRUE, thread.stacktrace.r);
        }
        // An empty map yields null, not a list holding only the current thread.
        assertNull(new j1_2(new FrameFactory(), options(false, true)).n(new HashMap(), null, false));
    }

    @Test
    public void threadSnapshotFlagsListedIdsAndSkipsTracesWhenOff() {
        Thread other = new Thread(() -> { }, "other");
        Map<Thread, StackTraceElement[]> map = new HashMap<>();
        map.put(other, new StackTraceElement[]{new StackTraceElement("a.B", "m", "B.java", 1)});
        // With an id list and true, the expected t follows membership in that list rather than
        // being the current thread, and with attach off no entry gets a stacktrace.
        List<SentryThread> threads = new j1_2(new FrameFactory(), options(false, false))
                .n(map, new ArrayList<>(List.of(other.getId())), true);
        for (SentryThread thread : threads) {
            assertEquals(thread.id == other.getId(), thread.t);
            assertNull(thread.stacktrace);
        }
        // Only SDK frames: nothing to attach.
        map.put(other, new StackTraceElement[]{new StackTraceElement("io.sentry.X", "m", "X.java", 1)});
        // Other's only frame is now an io.sentry one, so it gets no stacktrace, while the current
        // thread is added again and still gets one.
        map.remove(Thread.currentThread());
        for (SentryThread thread : (List<SentryThread>) new j1_2(new FrameFactory(), options(false, true)).n(map, null, false)) {
            assertEquals(thread.id == other.getId(), thread.stacktrace == null);
        }
    }

    @Test
    public void packagesAreRecordedOnce() {
        // p() returns one shared instance, so packages added here persist across tests, which is
        // why the size is compared with before rather than a fixed number.
        j1_2 sdk = j1_2.p();
        assertSame(sdk, j1_2.p());
        Set packages = (Set) sdk.r;
        int before = packages.size();
        sdk.h("a", "1");
        // Adding the same name and version twice grows the set by one, since a SentryPackage with
        // equal values is already contained.
        sdk.h("a", "1");
        assertEquals(before + 1, packages.size());
        assertTrue(packages.contains(new SentryPackage("a", "1")));
        assertEquals("name is required.",
                assertThrows(IllegalArgumentException.class, () -> sdk.h(null, "1")).getMessage());
    }

    @Test
    public void resetEmptiesTheScopeInPlace() {
        // Every field reset should touch is filled first, so the test can show b clears each one
        // and empties the collections in place, keeping the same e list object.
        L0_2 scope = new L0_2();
        scope.b = SentryLevel.ERROR;
        scope.c = "user";
        scope.d = new U0_2();
        scope.j = "transaction";
        List e = scope.e;
        for (Collection c : List.of(scope.e, scope.f, scope.i, scope.p)) {
            c.add("x");
        }
        scope.g.put("k", "v");
        scope.h.put("k", "v");
        new A_2(0).b(scope);
        assertSame(e, scope.e);
        assertTrue(scope.b == null && scope.c == null && scope.d == null && scope.j == null);
        for (Collection c : List.of(scope.e, scope.f, scope.i, scope.p, scope.g.keySet(), scope.h.keySet())) {
            assertTrue(c.isEmpty());
        }
    }

    @Test
    public void otherScopeCallbacksSetUserAndNewContext() {
        L0_2 scope = new L0_2();
        // The test expects A_2(6).b to set scope.c to t_2.q, and A_2(1).b to replace scope.d with
        // a new U0_2 instance.
        new A_2(6).b(scope);
        assertSame(t_2.q, scope.c);
        U0_2 first = new U0_2();
        scope.d = first;
        new A_2(1).b(scope);
        assertTrue(scope.d instanceof U0_2 && scope.d != first);
    }

    @Test
    public void clientReportCountersStartAtZero() {
        Map<c_2, AtomicLong> map = (Map<c_2, AtomicLong>) new A_2(1).c();
        // One counter is expected for every reason and category pair, each starting at zero.
        assertEquals(e_2.values().length * h_2.values().length, map.size());
        for (e_2 reason : e_2.values()) {
            for (h_2 category : h_2.values()) {
                assertEquals(0, map.get(new c_2(reason.getReason(), category.getCategory())).get());
            }
        }
        // clear throws, so the map cannot be modified.
        assertThrows(UnsupportedOperationException.class, () -> map.clear());
    }
}
