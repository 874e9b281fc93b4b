/*
 * Checks that a RequestContext run through TaskRunnable fills an OptionsBuilder from the app name
 * and version, the SDK version supplier or its override, the settings string and the system
 * locales. It also checks that the context passes the handler to its logger. The log helper builds
 * the context and returns the options the handler ends up holding. Between calls the test changes
 * the locales, the option type and the override to show which inputs are cached and which are read
 * again.
 */
package request;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.os.LocaleList;

import app.tasks.TaskRunnable;
import io.sentry.j1_2;
import options.OptionsBuilder;
import records.RecordBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleRequestTest {

    private final List<j1_2> logged = new ArrayList<>();

    private OptionsBuilder log(RecordBuilder builder, Optional<String> override, String key) {
        RequestContext context = new RequestContext("Notes", "4.2", override, () -> "17.0.1", "cfg", logged::add);
        j1_2 handler = new j1_2(builder);
        new TaskRunnable(context, handler, key).run();
        // The logger must receive this very handler, as the newest entry in logged.
        assertSame(handler, logged.get(logged.size() - 1));
        return (OptionsBuilder) handler.r;
    }

    @Test
    public void h7_logsOptionsWithSystemLocaleTags() {
        Resources.getSystem().getConfiguration().setLocales(LocaleList.forLanguageTags("en-GB,fr-CA"));
        // Clears the static locale cache so this test reads the locales just set rather than ones
        // cached by an earlier test.
        RequestContext.cachedLocales = null;
        RecordBuilder builder = new RecordBuilder();
        OptionsBuilder options = log(builder, Optional.empty(), "key-1");
        assertEquals(List.of("en-GB", "fr-CA"), options.languages);
        // With no option type set, the client tag falls back to "NA".
        assertEquals("NA", options.clientTag);
        assertEquals("key-1", options.appKey);
        assertEquals("Notes", options.appName);
        assertEquals("4.2", options.appVersion);
        assertEquals("17.0.1", options.sdkVersion);
        assertEquals("cfg", options.settings);
        // Running the request also sets the builder's processing mode.
        assertEquals(ProcessingMode.INPUT_IMAGE_CONSTRUCTION, builder.processingMode);

        // The option type names the client, the override wins, and the locales stay cached.
        Resources.getSystem().getConfiguration().setLocales(LocaleList.forLanguageTags("de-DE"));
        builder.optionType = new OptionType("translate");
        options = log(builder, Optional.of("18.1"), "key-2");
        assertEquals("translate", options.clientTag);
        assertEquals("18.1", options.sdkVersion);
        assertEquals(List.of("en-GB", "fr-CA"), options.languages);
        // An option type with an empty name also falls back to "NA", the same as a missing one.
        builder.optionType = new OptionType("");
        assertEquals("NA", log(builder, Optional.empty(), "k").clientTag);
    }
}
