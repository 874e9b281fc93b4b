/*
 * A Robolectric test that makes one call into each of several library classes and prints the
 * answer beside a label. Each block stands alone and shares no objects with the others.
 */
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import app.signin.internal.StringKey;
import app.support.FocusCandidates;
import app.support.ThrowableDescriber;

import data.Holder;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.j1_2;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stdlib.Pair;
import stdlib.Version;

/** A few of the library calls (JOBS.md sections C to J), each printed with its answer. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() {
        SentryOptions options = new SentryOptions();
        options.setDebug(true);
        options.setDiagnosticLevel(SentryLevel.WARNING);
        // The logger is built from options with debug on and the diagnostic level set to WARNING.
        // The next line prints its answers for a level above and a level below that.
        j1_2 logger = new j1_2(options, null);
        System.out.println("logger enabled for ERROR, DEBUG -> " + logger.isEnabled(SentryLevel.ERROR) + ", " + logger.isEnabled(SentryLevel.DEBUG));

        // All 2000 frames are the same, and the trimmer lambda returns its input, so the printed
        // length shows only what trim itself does.
        StackTraceElement[] trace = new StackTraceElement[2000];
        Arrays.fill(trace, new StackTraceElement("a.B", "m", "B.java", 1));
        System.out.println("trimmed 2000 frames -> " + new j1_2(new trimming.StackTraceTrimmer[] {t -> t}).trim(trace).length);

        j1_2.p().h("core", "1.0");
        // The same name and version are recorded twice, and the size of the set r is printed
        // afterwards.
        j1_2.p().h("core", "1.0");
        System.out.println("packages after recording one twice -> " + ((java.util.Set) j1_2.p().r).size());

        Holder clx = new Holder(null, new HashMap());
        Bundle event = new Bundle();
        event.putString("name", "crash_marker");
        Bundle params = new Bundle();
        params.putString("_o", "clx");
        event.putBundle("params", params);
        // The event bundle has a name and a nested params bundle holding "_o"; the holder's
        // HashMap keys are printed afterwards.
        new j1_2(null, 15, clx).u(1, event);
        System.out.println("clx event reached the holder -> " + ((HashMap) clx.second).keySet());

        System.out.println("groups of 2 in 5 -> " + j1_2.q(5, 2));
        System.out.println("focus: up beam -> " + FocusCandidates.isInBeam(View.FOCUS_UP, new Rect(0, 100, 50, 150), new Rect(20, 0, 70, 40)));
        System.out.println("describe error -> " + ThrowableDescriber.describeThrowable(new IllegalStateException("disk full")).subList(0, 2));
        System.out.println("Version -> " + Version.CURRENT + " encoded " + Version.CURRENT.encoded);
        System.out.println("Pair equality -> " + new Pair("a", 1).equals(new Pair("a", 1)));
        System.out.println("StringKey equality -> " + new StringKey("k").equals(new StringKey("k")));
    }
}
