/*
 * Checks small runtime pieces: pair hashing, failure results, lazy values with an initializer that
 * fails once, a version constant, a stepped range and a bound suspend lambda. It also covers
 * dispatch to a listener, one-time registration of binders and adapters, and snapshots built from
 * builders. The test class itself is the Continuation passed to suspend code; it has an empty
 * context and ignores whatever it is resumed with.
 */
package stdlib;

import static org.junit.Assert.*;

import app.binding.*;
import app.options.OptionsBuilder;
import app.payloads.Payload;
import app.records.RecordBuilder;
import app.session.SessionBuilder;
import app.support.*;
import app.tasks.internal.DispatchRunnable;
import coroutine.BoundSuspendLambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.junit.Test;

public class RuntimePiecesTest implements Continuation<Object> {

    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public void resumeWith(Object result) {
    }

    // Throws once, then gives null.
    static final class FlakyInit extends Lambda implements Function0 {
        /**
         * Counts every invoke, including the one that threw, so the lazy test can show the
         * initializer ran exactly twice.
         */
        int calls;

        FlakyInit() {
            super(0);
        }

        public Object invoke() {
            if (++calls == 1) throw new IllegalStateException();
            return null;
        }
    }

    @Test
    public void pairFailureAndResult() {
        // 67 equals 2 * 31 + 5.
        assertEquals(67, new Pair(2, 5).hashCode());
        Exception e = new Exception();
        assertEquals(new Failure(e), new Failure(e));
        // Hashing a Failure that holds null throws NullPointerException. exceptionOrNull returns
        // null for any value that is not a Failure, even when that value is itself an exception.
        assertThrows(NullPointerException.class, () -> new Failure(null).hashCode());
        assertSame(e, ResultUtil.exceptionOrNull(new Failure(e)));
        assertNull(ResultUtil.exceptionOrNull(e));
    }

    @Test
    public void lazyRunsOnceAndRetries() {
        for (int kind = 0; kind < 2; kind++) {
            FlakyInit init = new FlakyInit();
            LazyValue lazy = kind == 0 ? new SynchronizedLazy(init) : new UnsafeLazy(init);
            // Both lazy kinds let a throwing initializer run again on the next get. Once it
            // returns null, that null is kept, so later gets leave the count at 2.
            assertThrows(IllegalStateException.class, lazy::getValue);
            assertNull(lazy.getValue());
            assertNull(lazy.getValue());
            assertEquals(2, init.calls);
        }
    }

    @Test
    public void version() {
        assertEquals(67864, Version.CURRENT.encoded);
        // Stepping from 0 by 2 reaches only even values, so 5 is outside the range.
        assertFalse(new ranges.IntStepRange(0, 10, 2).contains(5));
    }

    @Test
    public void boundSuspendLambda() {
        Function2<Object, Object, Object> twice = (r, c) -> (Integer) r * 2;
        // invokeSuspend calls the function with the bound 21 and this continuation, giving 21 * 2
        // = 42.
        assertEquals(42, new BoundSuspendLambda(twice, 21).invokeSuspend(this));
    }

    @Test
    public void dispatchReachesListener() {
        Payload payload = new Payload();
        List<Payload> got = new ArrayList<>();
        new DispatchRunnable(got::add, payload, 0).run();
        new DispatchRunnable(got::add, payload, 7).run();
        assertEquals(List.of(payload, payload), got);
    }

    // Type(property) for a descriptor, value#index for an indexed one.
    static String shape(Object o) {
        // A non-descriptor prints its simple class name. A descriptor with a type prints as
        // Type(value) and one without a type as value#index, so nested shapes read from the inside
        // out.
        if (!(o instanceof Descriptors)) return o.getClass().getSimpleName();
        Descriptors d = (Descriptors) o;
        return d.type == null ? shape(d.value) + "#" + d.index : d.type.getSimpleName() + "(" + shape(d.value) + ")";
    }

    static List<String> shapes(List<Descriptors> all) {
        List<String> out = new ArrayList<>();
        for (Descriptors d : all) out.add(shape(d));
        return out;
    }

    @Test
    public void bindersAndAdaptersRegisterOnce() {
        // Descriptors are counted after both the handler construction and initialize have run.
        // Each expected shape occurring exactly once shows that neither step registers it a second
        // time.
        new io.sentry.j1_2(new records.RecordBuilder());
        BindingRegistry.initialize();
        List<String> shapes = shapes(Descriptors.registered);
        for (String s : new String[] {"RuleType(Rule)", "RuleType(RuleType(RuleType(Rule)#2)#3)",
                "RuleType(RuleType(RuleType(RuleType(Rule)#2)#3)#4)"}) {
            assertEquals(s, 1, Collections.frequency(shapes, s));
        }
        assertNotNull(TypeAdapterG0.INSTANCE);
        assertTrue(shapes(AdapterRegistry.registered).contains("Target(Target(Target(Target(Target(AdapterOptions)#2)#3)#4)#5)"));
    }

    @Test
    public void snapshotsCopyBuilders() {
        SessionBuilder session = new SessionBuilder();
        session.header = new Header();
        // A snapshot keeps the builder's field object itself. A field holding the wrong type, such
        // as a Long width or a String flag, makes the constructor throw ClassCastException.
        assertSame(session.header, new SessionState(session).header);
        session.width = 3L;
        assertThrows(ClassCastException.class, () -> new SessionState(session));
        RecordBuilder record = new RecordBuilder();
        record.mode = new Flags();
        assertSame(record.mode, new ParsedRecord(record).mode);
        record.enabled = "yes";
        assertThrows(ClassCastException.class, () -> new ParsedRecord(record));
        OptionsBuilder options = new OptionsBuilder();
        options.type = new OptionType();
        assertSame(options.type, new SettingsSnapshot(options).type);
        options.maxLength = 4L;
        assertThrows(ClassCastException.class, () -> new SettingsSnapshot(options));
    }
}
