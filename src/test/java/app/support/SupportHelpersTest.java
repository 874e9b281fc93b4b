/*
 * Exercises support helpers: a SwipeDismissBehavior's drag helper moving a laid-out view,
 * focus-search geometry for the four arrow directions, locales read from a Configuration,
 * throwables described as three-item lists, and the byte layout of the ParcelWriter field writers.
 * The swipe tests share state. capture lays out a 300 px wide view at left 100, wires the dismiss
 * listener into dismissed and captures the view. release then drags, lets go and drains the main
 * looper so that settling finishes before anything is asserted.
 */
package app.support;

import static android.view.View.*;
import static app.support.FocusCandidates.*;
import static app.support.ParcelWriter.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import app.service.ServiceException;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportHelpersTest {

    /**
     * JUnit creates a new instance for each test method, so these fields start fresh in every
     * test.
     */
    final SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    final List<View> dismissed = new ArrayList<>();
    SwipeDismissBehavior.ViewDragHelper helper;
    View view;

    private void capture() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 50);
        params.leftMargin = 100;
        activity.setContentView(view = new View(activity), params);
        // Only start-to-end swipes are allowed, so a drag left of the resting position is clamped
        // back to it.
        behavior.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
        behavior.listener = dismissed::add;
        helper = behavior.viewDragHelper;
        // Confirms that the helper's callback belongs to this behavior, so drags go through that
        // behavior's clamping and dismiss logic.
        assertSame(behavior, ((swipe.SwipeDismissCallback) helper.callback).behavior);
        // Runs queued main-looper work before the capture, so the view starts from its laid-out
        // left of 100.
        shadowOf(Looper.getMainLooper()).idle();
        helper.captureChildView(view, 0);
    }

    private void release(int left, float xVelocity) {
        helper.dragTo(left, 0);
        helper.release(xVelocity, 0);
        // Drains the work that the release posts, so the view has reached its final left before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    @Test
    public void swipeDragClampsAndFades() {
        capture();
        // Worked numbers: a drag to 175 is 75 px past the start and gives alpha 0.5. A drag to 450
        // is clamped to 400, the start plus the 300 px width, with alpha 0, and the y of 40 is
        // ignored. A drag to 50 is clamped back to 100 with full alpha.
        helper.dragTo(175, 0);
        assertEquals(0.5F, view.getAlpha(), 0.001F);
        helper.dragTo(450, 40);
        assertEquals(400, view.getLeft());
        assertEquals(0F, view.getAlpha(), 0F);
        helper.dragTo(50, 0);
        assertEquals(100, view.getLeft());
        assertEquals(1F, view.getAlpha(), 0F);
    }

    @Test
    public void swipeRelease() {
        capture();
        // With no velocity the cut-off is half the width. Left 249 is an offset of 149 and snaps
        // back to 100. Left 250 is an offset of 150, slides out to 400 and calls the listener
        // once.
        release(249, 0);
        assertEquals(100, view.getLeft());
        assertTrue(dismissed.isEmpty());
        release(250, 0);
        assertEquals(400, view.getLeft());
        assertEquals(List.of(view), dismissed);
    }

    @Test
    public void swipeFling() {
        capture();
        // Velocity outweighs position. A leftward fling from 390 returns the view to 100, while a
        // rightward fling from only 110 dismisses it.
        release(390, -5);
        assertEquals(100, view.getLeft());
        assertTrue(dismissed.isEmpty());
        release(110, 5);
        assertEquals(400, view.getLeft());
        assertEquals(List.of(view), dismissed);
    }

    @Test
    public void focusGeometryPerDirection() {
        // src is a 100 px square with its center at (150, 150).
        Rect src = new Rect(100, 100, 200, 200);
        int[] dirs = {FOCUS_LEFT, FOCUS_RIGHT, FOCUS_UP, FOCUS_DOWN};
        // 20 px away in each direction, shifted 30 px across it
        Rect[] near = {new Rect(0, 130, 80, 230), new Rect(220, 130, 320, 230),
                new Rect(130, 0, 230, 80), new Rect(130, 220, 230, 320)};
        for (int i = 0; i < 4; i++) {
            assertTrue(isInBeam(dirs[i], src, near[i]));
            // i ^ 2 maps 0↔2 and 1↔3, pairing left and right with up and down, so each beam check
            // also sees a rect on the other axis that must be outside the beam.
            assertFalse(isInBeam(dirs[i], src, near[i ^ 2]));
            assertTrue(isInDirection(dirs[i], src, near[i]));
            // For FOCUS_LEFT the gap of 20 is src.left 100 minus near.right 80. The center
            // distance of 30 is the cross-axis offset between centers 150 and 180.
            assertEquals(20, getGapDistance(dirs[i], src, near[i]));
            assertEquals(0, getGapDistance(dirs[i], src, src));
            assertEquals(30, getCenterDistance(dirs[i], src, near[i]));
        }
        // The comment's FOCUS_UP example: gap 30 < far edge 60.
        assertTrue(isBetterCandidate(FOCUS_UP, src, new Rect(100, 40, 200, 70), new Rect(300, 40, 400, 120)));
        // Directions other than the four arrows are rejected.
        assertThrows(IllegalArgumentException.class, () -> getGapDistance(FOCUS_FORWARD, src, src));
    }

    @Test
    public void configurationLocales() {
        Configuration config = new Configuration();
        config.setLocales(new LocaleList(Locale.FRANCE, Locale.US));
        localelist.LocaleListWrapper list = ConfigurationLocales.getLocales(config);
        // The locales keep their LocaleList order, FRANCE before US.
        assertEquals(List.of(Locale.FRANCE, Locale.US), list.locales);
    }

    @Test
    public void describesThrowables() {
        // A ServiceException yields its code, its message and a null third item. Any other
        // throwable yields its toString, its simple class name, and a text that starts with the
        // cause followed by the stack trace.
        assertEquals(Arrays.asList("E1", "denied", null), ThrowableDescriber.describeThrowable(new ServiceException("E1", "denied")));
        List out = ThrowableDescriber.describeThrowable(new IllegalStateException("bad", new IOException("disk")));
        assertEquals("java.lang.IllegalStateException: bad", out.get(0));
        assertEquals("IllegalStateException", out.get(1));
        assertTrue(((String) out.get(2)).startsWith(
                "Cause: java.io.IOException: disk, Stacktrace: java.lang.IllegalStateException: bad"));
    }

    interface Writer {
        void write(Parcel p);
    }

    // Checks the field header and size; the position is left at the value.
    private static Parcel field(int pos, Writer writer) {
        Parcel p = Parcel.obtain();
        writer.write(p);
        p.setDataPosition(0);
        // A long-form header has 0xFFFF in the high half and the field id in the low half,
        // followed by the byte count of the rest, which is dataSize() minus the two header ints.
        assertEquals(0xFFFF0000 | pos, p.readInt());
        assertEquals(p.dataSize() - 8, p.readInt());
        return p;
    }

    private static int[] ints(Parcel p) {
        // Reads every remaining 4-byte word from the current position, so it is called after
        // field() has moved past the header.
        int[] out = new int[p.dataAvail() / 4];
        for (int i = 0; i < out.length; i++) out[i] = p.readInt();
        return out;
    }

    @Test
    public void parcelFieldWriters() {
        Rect rect = new Rect(1, 2, 3, 4);
        Bundle bundle = new Bundle();
        bundle.putInt("k", 6);
        Binder binder = new Binder();
        assertEquals("hi", field(3, p -> writeString(p, 3, "hi")).readString());
        assertArrayEquals(new String[] {"a"}, field(4, p -> writeStringArray(p, 4, new String[] {"a"})).createStringArray());
        assertArrayEquals(new byte[] {7}, field(5, p -> writeByteArray(p, 5, new byte[] {7})).createByteArray());
        assertEquals(6, field(6, p -> writeBundle(p, 6, bundle)).readBundle().getInt("k"));
        assertSame(binder, field(7, p -> writeStrongBinder(p, 7, binder)).readStrongBinder());
        assertEquals(rect, Rect.CREATOR.createFromParcel(field(8, p -> writeParcelable(p, 8, rect, 0))));
        // count, then each item's size (0 for null) and bytes
        assertArrayEquals(new int[] {2, 16, 1, 2, 3, 4, 0},
                ints(field(9, p -> writeParcelableArray(p, 9, new Rect[] {rect, null}, 0))));
        // Same layout with the null first: a null item is a size word of 0 with no bytes after it.
        assertArrayEquals(new int[] {2, 0, 16, 1, 2, 3, 4},
                ints(field(10, p -> writeParcelableList(p, 10, Arrays.asList(null, rect)))));
        Parcel p = Parcel.obtain();
        // The compact form packs the value 5 into the high 16 bits and the field id 3 into the low
        // 16 bits, giving the single word 0x00050003 with no size word.
        writeCompactInt(p, 3, 5);
        p.setDataPosition(0);
        assertArrayEquals(new int[] {0x00050003}, ints(p));
        p = Parcel.obtain();
        // A null string and a null list write nothing at all, not even a header, so the parcel
        // stays empty.
        writeString(p, 1, null);
        writeParcelableList(p, 1, null);
        assertEquals(0, p.dataSize());
    }
}
