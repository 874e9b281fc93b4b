/*
 * Drives channels the engine uses: the flutter/platform method channel decoding SystemChrome
 * arguments, a basic message channel whose replies go through StandardCodec, a reply that removes
 * an acknowledged settings configuration from a queue, and string resources looked up by name. The
 * call helper builds a fresh Messenger for each call, constructs j1_2 with it, invokes the method
 * and flattens whichever MethodResult callback fires into one string.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import data.Holder;
import io.sentry.j1_2;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.SettingsConfiguration;
import plugin.MessageHandler;
import plugin.MethodResult;
import plugin.PlatformCodec;
import plugin.StandardCodec;
import records.RecordBuilder;

@RunWith(RobolectricTestRunner.class)
public class EngineChannelTest {

    /** Calls the platform channel the way the engine does and returns its answer as text. */
    private static String call(String method, Object args) {
        channel.Messenger messenger = new channel.Messenger();
        new j1_2(messenger);
        // The array slot lets the anonymous result store the answer, and it stays null if no
        // callback runs before call returns.
        String[] answer = new String[1];
        messenger.invokeMethod("flutter/platform", PlatformCodec.INSTANCE, method, args, new MethodResult() {
            public void success(Object result) { answer[0] = "ok " + result; }
            public void error(String code, String message, Object details) { answer[0] = "error " + message; }
            public void notImplemented() { answer[0] = "notImplemented"; }
        });
        return answer[0];
    }

    @Test
    public void platformChannelDecodesOrientations() {
        // portraitUp sets bit 1, landscapeLeft bit 2; requested 3 with first 1 gives 1.
        assertEquals("ok 1", call("SystemChrome.setPreferredOrientations",
                new JSONArray().put("DeviceOrientation.portraitUp").put("DeviceOrientation.landscapeLeft")));
        // Overlay names become BOTTOM_OVERLAYS and TOP_OVERLAYS in the order given.
        assertEquals("ok [\"BOTTOM_OVERLAYS\",\"TOP_OVERLAYS\"]", call("SystemChrome.setEnabledSystemUIOverlays",
                new JSONArray().put("SystemUiOverlay.bottom").put("SystemUiOverlay.top")));
        assertEquals("ok 4", call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.edgeToEdge"));
    }

    @Test
    public void platformChannelRejectsUnknownNames() throws Exception {
        // One unknown entry fails the whole list, and the message names the enum type and the raw
        // value as sent.
        assertEquals("error No such DeviceOrientation: up", call("SystemChrome.setPreferredOrientations",
                new JSONArray().put("DeviceOrientation.portraitUp").put("up")));
        assertEquals("error No such SystemUiMode: full", call("SystemChrome.setEnabledSystemUIMode", "full"));
        assertEquals("error No such Brightness: dim", call("SystemChrome.setSystemUIOverlayStyle",
                new JSONObject().put("statusBarIconBrightness", "dim")));
        // An unrecognised method name reaches notImplemented, not error.
        assertEquals("notImplemented", call("SystemChrome.unknown", null));
    }

    private static List<Object> send(MessageHandler handler, Object message) {
        // The Holder supplies the channel name and codec, and every reply is decoded so the test
        // compares plain values.
        j1_2 channel = new j1_2(handler, new Holder("test/basic", StandardCodec.INSTANCE), 0, false);
        List<Object> replies = new ArrayList<>();
        channel.onMessage(StandardCodec.INSTANCE.encodeMessage(message),
                (ByteBuffer reply) -> replies.add(StandardCodec.INSTANCE.decodeMessage(reply)));
        return replies;
    }

    @Test
    public void basicChannelRepliesEncodedAnswer() {
        // The handler's reply is encoded, sent once and decoded back to the same string.
        assertEquals(List.of("hello world"), send((message, reply) -> reply.reply("hello " + message), "world"));
    }

    @Test
    public void basicChannelHandlerFailureRepliesNull() {
        // A handler that throws still produces exactly one reply, and that reply decodes to null.
        List<Object> replies = send((message, reply) -> { throw new IllegalStateException("broken"); }, "world");
        assertEquals(1, replies.size());
        assertNull(replies.get(0));
    }

    @Test
    public void settingsAcknowledgementRemovesConfiguration() {
        RecordBuilder builder = new RecordBuilder();
        SettingsConfiguration first = new SettingsConfiguration(1);
        SettingsConfiguration second = new SettingsConfiguration(2);
        builder.queue.add(first);
        builder.queue.add(second);
        // Replying for first removes exactly that configuration, so second is left alone in the
        // queue.
        new j1_2(first, builder, 0, false).reply(null);
        assertEquals(List.of(second), new ArrayList<>(builder.queue));
    }

    @Test
    public void stringResourceByName() {
        j1_2 strings = new j1_2(RuntimeEnvironment.getApplication(), 0);
        // Looking up the name gives the same string as looking up the resource id, and an unknown
        // name gives null.
        assertEquals(RuntimeEnvironment.getApplication().getString(2131820601), strings.r("app_name"));
        assertEquals("Storage Access", strings.r("app_name"));
        assertNull(strings.r("unknown"));
    }
}
