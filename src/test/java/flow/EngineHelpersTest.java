/*
 * Checks j1_2 through its results under several constructors: colour and stop arrays, a descriptor
 * built from a name and property values, a collect that maps each upstream value, failure of
 * pending TaskCompletionSources, and the static q. Each test builds its own instance and reads
 * fields such as q and r directly.
 */
package flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.Status;
import common.Property;
import common.PropertyValue;
import encoding.Descriptor;
import gmsapi.StatusException;
import io.sentry.j1_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import tasks.TaskCompletionSource;
import transform.Transformer;

public class EngineHelpersTest {

    @Test
    public void gradientColorsAndStops() {
        // When no stops are given they are spread evenly: two colours give 0 and 1, three give 0,
        // 0.5 and 1.
        j1_2 two = new j1_2(1, 2);
        assertArrayEquals(new int[] {1, 2}, (int[]) two.q);
        assertArrayEquals(new float[] {0f, 1f}, (float[]) two.r, 0f);
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, (float[]) new j1_2(1, 2, 3).r, 0f);
        // Boxed lists come back as primitive arrays in the same order.
        j1_2 list = new j1_2(new ArrayList<>(List.of(7, 8)), new ArrayList<>(List.of(0.25f, 0.75f)));
        assertArrayEquals(new int[] {7, 8}, (int[]) list.q);
        assertArrayEquals(new float[] {0.25f, 0.75f}, (float[]) list.r, 0f);
    }

    @Test
    public void descriptorKeepsNameAndProperty() {
        j1_2 builder = new j1_2("field");
        // Before any v call, m() yields a descriptor with an empty property map.
        assertEquals(Map.of(), builder.m().properties);
        PropertyValue value = new PropertyValue();
        builder.v(value);
        Descriptor descriptor = builder.m();
        // A value added after m() does not change the descriptor built earlier, and the stored
        // value is keyed by Property.class.
        builder.v(new PropertyValue());
        assertEquals("field", descriptor.name);
        assertEquals(Map.of(Property.class, value), descriptor.properties);
    }

    @Test
    public void collectMapsEachValue() {
        // The upstream emits 1, 2 and 3 synchronously, then returns Unit.
        DataFlow upstream = (collector, continuation) -> {
            for (int value = 1; value <= 3; value++) {
                collector.emit(value, continuation);
            }
            return Unit.INSTANCE;
        };
        List<Object> seen = new ArrayList<>();
        Object outcome = new j1_2(upstream, (Transformer) value -> (Integer) value * 2, 0, false)
                .collect((value, continuation) -> seen.add(value), null);
        // Each value is doubled by the transformer before it reaches the downstream collector, and
        // the upstream's Unit is returned.
        assertEquals(List.of(2, 4, 6), seen);
        assertSame(Unit.INSTANCE, outcome);
        // When the upstream suspends, collect returns the COROUTINE_SUSPENDED marker unchanged.
        DataFlow suspended = (collector, continuation) -> IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new j1_2(suspended, (Transformer) value -> value, 0, false)
                .collect((value, continuation) -> null, null));
    }

    @Test
    public void failPendingSources() {
        Status status = new Status(8, "stopped");
        TaskCompletionSource marked = new TaskCompletionSource();
        TaskCompletionSource unmarked = new TaskCompletionSource();
        j1_2 pending = new j1_2(3);
        ((Map) pending.r).put(marked, true);
        ((Map) pending.r).put(unmarked, false);
        // With false, only sources mapped to true fail, each with a StatusException carrying this
        // same Status. With true, the unmarked source fails as well.
        pending.w(false, status);
        assertSame(status, ((StatusException) marked.getTask().getException()).status);
        assertFalse(unmarked.getTask().isComplete());
        j1_2 all = new j1_2(3);
        ((Map) all.r).put(unmarked, false);
        all.w(true, status);
        assertSame(status, ((StatusException) unmarked.getTask().getException()).status);
    }

    @Test
    public void groupCount() {
        // Expected values: q(5, 2) is 2, q(1, 2) is 0, and a second argument of 0 gives 4 without
        // throwing.
        assertEquals(2, j1_2.q(5, 2));
        assertEquals(0, j1_2.q(1, 2));
        assertEquals(4, j1_2.q(3, 0));
    }
}
