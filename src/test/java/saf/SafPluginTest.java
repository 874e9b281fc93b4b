/*
 * Drives the document plugin through its three method channels under Robolectric. The documents
 * behind the tree URI are a storage/Docs folder in the app's files directory holding a 5-byte text
 * file and a 40 by 20 PNG. Calls go through the Messenger with the standard codec, and a
 * MethodResult collects the answers into a list. await idles the main looper until the expected
 * number of answers has arrived, because several methods answer asynchronously. Steps that need
 * the activity, such as picking a folder, are finished by feeding a result back through the
 * activity binding the plugin registered on.
 */
package saf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.util.Base64;

import app.channel.handlers.CacheClearCoroutine;
import app.channel.handlers.SaveMapJob;
import app.coroutines.Launcher;
import app.coroutines.Scope;
import app.dispatch.MainThread;
import app.storage.MapStore;

import channel.Messenger;

import embedding.ActivityBindingImpl;

import engine.PluginBinding;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import plugin.MethodResult;
import plugin.StandardCodec;

@RunWith(RobolectricTestRunner.class)
public class SafPluginTest {

    /**
     * Channel names used for calls: document-file methods, the listing event stream, and
     * documents-contract methods.
     */
    static final String FILE = "com.ivehement.plugins/saf/documentfile";
    static final String EVENTS = "com.ivehement.plugins/saf/event/documentfile";
    static final String CONTRACT = "com.ivehement.plugins/saf/documentscontract";

    Context context = RuntimeEnvironment.getApplication();
    Messenger messenger = new Messenger();
    SafPlugin plugin = new SafPlugin();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ActivityBindingImpl activityBinding = new ActivityBindingImpl(activity);
    /**
     * Tree URI for the storage/Docs document under the plugin's documents authority; doc() derives
     * child URIs from it.
     */
    String tree = DocumentsContract.buildTreeDocumentUri("com.ivehement.plugins.documents", "storage/Docs").toString();

    @Before
    public void setUp() throws Exception {
        // Files written here are what the tree and child URIs resolve to. a.txt holds the 5 bytes
        // of "hello", which the size and readBytes assertions rely on.
        File folder = new File(context.getFilesDir(), "storage/Docs");
        folder.mkdirs();
        Files.write(new File(folder, "a.txt").toPath(), "hello".getBytes());
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(0x2060C0));
        graphics.fillRect(0, 0, 40, 20);
        // A single solid colour fills the whole image, so any pixel of a scaled thumbnail can be
        // compared with it.
        javax.imageio.ImageIO.write(image, "png", new File(folder, "b.png"));
        // Attaching to the engine registers the channel handlers. Attaching to the activity
        // registers the result listener that pickFolder needs.
        plugin.onAttachedToEngine(new PluginBinding(context, messenger));
        plugin.onAttachedToActivity(activityBinding);
    }

    String doc(String name) {
        // A child's document id is the tree id, a slash and the name, for example
        // storage/Docs/a.txt.
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(tree), "storage/Docs/" + name).toString();
    }

    /** Engine side: each answer (or event, or "end") is added to the list. */
    static MethodResult into(List answers) {
        return new MethodResult() {
            public void success(Object result) { answers.add(result); }
            public void error(String code, String message, Object details) { answers.add("error " + code); }
            public void notImplemented() { answers.add("notImplemented"); }
        };
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms each round, so it waits
     * roughly five seconds before asserting the count. It returns the newest answer.
     */
    static Object await(List answers, int count) throws InterruptedException {
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, answers.size());
        return answers.get(count - 1);
    }

    /**
     * Sends one call and waits for its single answer. A success(null) comes back as null, and an
     * error comes back as "error " followed by its code.
     */
    Object call(String channel, String method, Object args) throws InterruptedException {
        List answers = new ArrayList();
        messenger.invokeMethod(channel, StandardCodec.INSTANCE, method, args, into(answers));
        return await(answers, 1);
    }

    static Map args(Object... pairs) {
        Map map = new HashMap();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException when the last key has no value.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void attachReattachAndDetach() {
        // Attaching to a second messenger moves all three handlers off the first one, and
        // detaching from the engine clears them.
        assertEquals(3, messenger.handlers.size());
        Messenger second = new Messenger();
        plugin.onAttachedToEngine(new PluginBinding(context, second));
        assertTrue(messenger.handlers.isEmpty());
        assertEquals(3, second.handlers.size());
        plugin.onDetachedFromEngine(null);
        assertTrue(second.handlers.isEmpty());

        // Detaching for a config change removes the result listener and reattaching adds it back.
        // A full activity detach also clears binding.
        assertEquals(1, activityBinding.resultListeners.size());
        plugin.onDetachedFromActivityForConfigChanges();
        assertTrue(activityBinding.resultListeners.isEmpty());
        plugin.onDetachedFromActivity();
        assertNull(plugin.binding);
        plugin.onReattachedToActivityForConfigChanges(activityBinding);
        assertSame(activityBinding, plugin.binding);
        assertEquals(1, activityBinding.resultListeners.size());
    }

    @Test
    public void pickFolderAnswersTheTreeOrNullWhenCancelled() throws Exception {
        for (int resultCode : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            List answers = new ArrayList();
            messenger.invokeMethod(FILE, StandardCodec.INSTANCE, "pickFolder", null, into(answers));
            // pickFolder starts the open-document-tree intent and answers nothing until an
            // activity result with the same request code arrives.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.getAction());
            assertTrue(answers.isEmpty());
            activityBinding.onActivityResult(started.requestCode, resultCode, new Intent().setData(Uri.parse(tree)));
            // RESULT_OK answers the tree URI string. A cancel answers null even though the result
            // intent still carries the URI.
            assertEquals(resultCode == Activity.RESULT_OK ? tree : null, await(answers, 1));
        }
    }

    @Test
    public void createFileFromPathCopiesTheLocalFile() throws Exception {
        File source = new File(context.getCacheDir(), "source.bin");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        Map args = args("sourceFilePath", source.getPath(), "displayName", "copy.bin", "mimeType", "application/octet-stream", "parentUriString", tree);
        // The copy appears as a child of the tree under displayName, and reading it back gives the
        // source bytes.
        Object uri = call(FILE, "createFileFromPath", args);
        assertEquals(doc("copy.bin"), uri);
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) call(FILE, "readBytes", args("uri", uri)));
    }

    @Test
    public void createFileWithoutSourceAnswersNull() throws Exception {
        // A missing sourceFilePath and one naming a nonexistent file both answer null rather than
        // an error.
        assertNull(call(FILE, "createFileFromPath", args("displayName", "x.bin", "mimeType", "text/plain", "parentUriString", tree)));
        assertNull(call(FILE, "createFileFromPath", args("sourceFilePath", "/no/file", "displayName", "y.bin", "mimeType", "text/plain", "parentUriString", tree)));
    }

    @Test
    public void copyToCacheGivesThePathOfTheCopy() throws Exception {
        // The copy lands in a cache subdirectory named by cacheDirectoryName and keeps the
        // document's display name. A missing source answers null.
        String path = (String) call(FILE, "copyToCache", args("sourceUriString", doc("a.txt"), "cacheDirectoryName", "docs"));
        assertEquals(new File(context.getCacheDir(), "docs/a.txt").getPath(), path);
        assertEquals("hello", new String(Files.readAllBytes(new File(path).toPath())));
        assertNull(call(FILE, "copyToCache", args("sourceUriString", doc("missing.txt"), "cacheDirectoryName", "docs")));
    }

    @Test
    public void readBytesGivesTheContentOrNull() throws Exception {
        assertEquals("hello", new String((byte[]) call(FILE, "readBytes", args("uri", doc("a.txt")))));
        assertNull(call(FILE, "readBytes", args("uri", doc("missing.txt"))));
    }

    @Test
    public void describeDocumentAndItsFields() throws Exception {
        Map details = (Map) call(FILE, "describeDocument", args("uri", doc("a.txt")));
        // The size arrives as a Long (5L, the length of "hello") and isDirectory as a Boolean.
        // lastModified must equal the backing file's own timestamp.
        assertEquals(Arrays.asList(doc("a.txt"), "a.txt", "text/plain", 5L, false),
                Arrays.asList(details.get("uri"), details.get("name"), details.get("type"), details.get("size"), details.get("isDirectory")));
        assertEquals(new File(context.getFilesDir(), "storage/Docs/a.txt").lastModified(), details.get("lastModified"));
        // For the tree itself, the keys are DocumentsContract column names, and the entry is a
        // directory that supports creating children.
        Map fields = (Map) call(FILE, "getDocumentFields", args("uri", tree));
        assertEquals("storage/Docs", fields.get("document_id"));
        assertEquals(DocumentsContract.Document.MIME_TYPE_DIR, fields.get("mime_type"));
        assertEquals(DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE, fields.get("flags"));
    }

    @Test
    public void listingEmitsOneTypedMapPerChildThenEnds() throws Exception {
        List events = new ArrayList();
        // A null message marks the end of the stream. Any other message is decoded as a success
        // envelope and added to events.
        messenger.engineListeners.put(EVENTS, (message, reply) -> {
            if (message == null) events.add("end");
            else StandardCodec.INSTANCE.decodeEnvelope(message, into(events));
        });
        // Columns are requested by their enum-style names. They come back keyed by the
        // DocumentsContract column strings, in the order requested.
        List columns = Arrays.asList("DocumentFileColumn.COLUMN_DISPLAY_NAME", "DocumentFileColumn.COLUMN_SIZE", "DocumentFileColumn.COLUMN_MIME_TYPE");
        call(EVENTS, "listen", args("uri", tree, "columns", columns));
        // Three events are expected: one map for each child (a.txt, then b.png) followed by the
        // end marker.
        await(events, 3);
        assertEquals(Arrays.asList("_display_name", "_size", "mime_type"), new ArrayList(((Map) events.get(0)).keySet()));
        assertEquals(Arrays.asList("a.txt", 5L, "text/plain"), new ArrayList(((Map) events.get(0)).values()));
        assertEquals("b.png", ((Map) events.get(1)).get("_display_name"));
        assertEquals("end", events.get(2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thumbnailOfAnImageOnly() throws Exception {
        // A 10 by 10 request for a 40 by 20 image gives 10 by 5, because the 2:1 aspect ratio is
        // kept inside the bounds.
        Map thumb = (Map) call(CONTRACT, "getDocumentThumbnail", args("uri", doc("b.png"), "width", 10, "height", 10));
        // The thumbnail arrives as Base64 PNG bytes without line breaks. getRGB adds an opaque
        // alpha, so 0x2060C0 reads back as 0xFF2060C0 at pixel (5, 2).
        byte[] png = Base64.decode((String) thumb.get("base64"), Base64.NO_WRAP);
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png));
        assertEquals(Arrays.asList(10, 5, 10, 5, 0xFF2060C0, doc("b.png")), Arrays.asList(thumb.get("width"),
                thumb.get("height"), image.getWidth(), image.getHeight(), image.getRGB(5, 2), thumb.get("uri")));
        // A text document and a URI outside the tree both answer null rather than an error.
        assertNull(call(CONTRACT, "getDocumentThumbnail", args("uri", doc("a.txt"), "width", 100, "height", 100)));
        assertNull(call(CONTRACT, "getDocumentThumbnail", args("uri", "content://com.ivehement.plugins.documents/x", "width", 100, "height", 100)));
    }

    @Test
    public void mapIsSavedThenCleared() {
        MapStore store = new MapStore();
        Scope scope = new Scope(MainThread.dispatcher);
        // The map is stored only after the main looper runs. Launching CacheClearCoroutine on the
        // same scope then empties the store.
        new SaveMapJob(scope, store).invoke(args("k", "v"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(args("k", "v"), store.values);
        Launcher.launch(scope, null, new CacheClearCoroutine(store, null), 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.values.isEmpty());
    }
}
