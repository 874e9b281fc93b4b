/*
 * A Robolectric test that acts as the engine. It writes a Notes folder and a CSV file into app
 * storage, then attaches SafPlugin and PermissionPlugin to one shared Messenger, engine binding
 * first and activity binding second. It then sends method calls over several channels and prints
 * each reply. Every call goes through call(), which pumps the main looper until a reply arrives.
 * The one exception is pickFolder, which is answered by hand with a picker result.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import androidx.fragment.app.A_2;

import channel.Messenger;
import embedding.ActivityBindingImpl;
import engine.PluginBinding;
import io.sentry.j1_2;
import permissions.PermissionPlugin;
import plugin.MethodCodec;
import plugin.MethodResult;
import plugin.PlatformCodec;
import plugin.StandardCodec;
import saf.SafPlugin;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Plays the engine: attaches the plugins and the platform channel, sends calls, prints replies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineExample {

    static final String FILE = "com.ivehement.plugins/saf/documentfile";
    final Messenger messenger = new Messenger();

    /**
     * Sends one invocation and waits for its first reply by idling the main looper and sleeping 10
     * ms per round, for up to 300 rounds (about 3 s of sleep). An error is recorded as "error: "
     * plus its message, and a missing handler as "not implemented". The raw reply is returned, but
     * the printed form turns byte arrays into text and cuts anything past 160 characters: a
     * 200-character reply prints its first 160 and "...".
     */
    Object call(String channel, MethodCodec codec, String method, Object args) throws InterruptedException {
        List answers = new ArrayList();
        messenger.invokeMethod(channel, codec, method, args, new MethodResult() {
            public void success(Object result) { answers.add(result); }
            public void error(String code, String message, Object details) { answers.add("error: " + message); }
            public void notImplemented() { answers.add("not implemented"); }
        });
        // The loop ends as soon as a callback fills answers; otherwise the reply is "no reply".
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object reply = answers.isEmpty() ? "no reply" : answers.get(0);
        String text = String.valueOf(reply instanceof byte[] ? new String((byte[]) reply) : reply);
        System.out.println(method + " -> " + (text.length() > 160 ? text.substring(0, 160) + "..." : text));
        return reply;
    }

    /**
     * Pairs alternate key then value, so args("uri", x) gives {uri=x}. A repeated key keeps the
     * later value, and an odd count throws when reading pairs[i + 1].
     */
    static Map args(Object... pairs) {
        Map map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getFilesDir(), "storage/Notes");
        // The folder must exist before Files.write, which would otherwise fail because a parent
        // directory is missing.
        folder.mkdirs();
        Files.write(new File(folder, "todo.txt").toPath(), "buy milk".getBytes());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 32, 2), "png", new File(folder, "photo.png"));
        File local = new File(context.getCacheDir(), "report.csv");
        // report.csv sits in the cache directory, outside the picked folder, as the source that
        // createFileFromPath copies in.
        Files.write(local.toPath(), "a,b\n1,2\n".getBytes());

        PluginBinding binding = new PluginBinding(context, messenger);
        ActivityBindingImpl activity = new ActivityBindingImpl(Robolectric.buildActivity(A_2.class).setup().get());
        SafPlugin saf = new SafPlugin();
        PermissionPlugin permissions = new PermissionPlugin();
        saf.onAttachedToEngine(binding);
        permissions.onAttachedToEngine(binding);
        new j1_2((messaging.Messenger) messenger);
        saf.onAttachedToActivity(activity);
        permissions.onAttachedToActivity(activity);
        // Prints the channels that the attachments above registered in the messenger's handler
        // map.
        System.out.println("channels: " + messenger.handlers.keySet());

        // The user picks the folder in the system picker.
        String tree = DocumentsContract.buildTreeDocumentUri("com.ivehement.plugins.documents", "storage/Notes").toString();
        // pickFolder is not sent through call(). That loop would wait for a reply before the
        // picker result could be delivered below, so it would end with "no reply".
        List picked = new ArrayList();
        messenger.invokeMethod(FILE, StandardCodec.INSTANCE, "pickFolder", null, new MethodResult() {
            public void success(Object result) { picked.add(result); }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        });
        // Answers the picker the plugin started, using its request code.
        // getNextStartedActivityForResult gives null if no activity was started for a result.
        activity.onActivityResult(shadowOf(activity.activity).getNextStartedActivityForResult().requestCode,
                Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
        // Reads the reply straight away with no looper pumping. get(0) throws if success was not
        // called by now.
        System.out.println("pickFolder -> " + picked.get(0));

        StandardCodec codec = StandardCodec.INSTANCE;
        // created holds the raw reply and is passed on as the uri for readBytes. If the call
        // failed, that is the error string.
        Object created = call(FILE, codec, "createFileFromPath", args("sourceFilePath", local.getPath(),
                "displayName", "report.csv", "mimeType", "text/csv", "parentUriString", tree));
        call(FILE, codec, "readBytes", args("uri", created));
        // Document ids use the same path shape as the tree id "storage/Notes", naming the files
        // written above.
        String todo = DocumentsContract.buildDocumentUriUsingTree(Uri.parse(tree), "storage/Notes/todo.txt").toString();
        call(FILE, codec, "describeDocument", args("uri", todo));
        call(FILE, codec, "copyToCache", args("sourceUriString", todo, "cacheDirectoryName", "notes"));
        String photo = DocumentsContract.buildDocumentUriUsingTree(Uri.parse(tree), "storage/Notes/photo.png").toString();
        call("com.ivehement.plugins/saf/documentscontract", codec, "getDocumentThumbnail",
                args("uri", photo, "width", 100, "height", 100));

        // The same status check runs before and after the two location permissions are granted, so
        // the two printed replies can be compared.
        call("com.ivehement.plugins/permissions", codec, "checkPermissionStatus", 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        call("com.ivehement.plugins/permissions", codec, "checkPermissionStatus", 3);
        call("com.ivehement.plugins/permissions", codec, "checkServiceStatus", 3);

        // The platform channel uses PlatformCodec with a JSON array. The second call sends a value
        // unlike the two in the first, and its answer is printed.
        call("flutter/platform", PlatformCodec.INSTANCE, "SystemChrome.setPreferredOrientations",
                new JSONArray(Arrays.asList("DeviceOrientation.portraitUp", "DeviceOrientation.landscapeLeft")));
        call("flutter/platform", PlatformCodec.INSTANCE, "SystemChrome.setPreferredOrientations",
                new JSONArray(Arrays.asList("DeviceOrientation.sideways")));
    }
}
