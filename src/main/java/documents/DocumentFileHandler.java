/*
 * Serves a document plugin's method channel, event channel and folder-picker result. Quick calls
 * answer inline, file work runs on CoroutineDispatchers.worker, and folder listings query the
 * provider on a worker and send their rows from the main thread. pickFolder and onActivityResult
 * share pickResult: the call is stored, the tree picker starts with PICK_FOLDER_REQUEST, and the
 * matching result answers the call and clears it.
 */
package documents;

import activity.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import app.channel.handlers.MapResultHandler;
import app.channel.handlers.ReadUriCoroutine;
import app.dispatch.MainThread;
import app.support.DocumentColumns;
import app.tasks.TaskRunnable;
import app.util.DocumentFields;

import channel.MessageChannel;

import coroutines.CoroutineDispatchers;
import coroutines.Scopes;

import events.EventSink;
import events.EventStream;
import events.StreamHandler;

import files.DocumentUtils;

import helpers.ContextAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import plugin.MethodCall;
import plugin.MethodCallHandler;
import plugin.MethodResult;

import saf.SafPlugin;

/**
 * The documentfile channel's calls, the folder listing of the event channel, and the folder
 * picker's activity result.
 */
public final class DocumentFileHandler implements MethodCallHandler, StreamHandler, ActivityResultListener {

    /**
     * The request code onActivityResult matches against to recognise the folder picker's result.
     */
    public static final int PICK_FOLDER_REQUEST = 10;

    public final SafPlugin plugin;
    public MessageChannel channel;
    public EventStream eventChannel;
    public ContextAction contextAction;
    /** The pickFolder call waiting for the picker's result. */
    public MethodResult pickResult;

    public DocumentFileHandler(final SafPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodResult result) {
        switch (call.method) {
            case "pickFolder":
                pickResult = result;
                // The result is not answered here; it waits in pickResult until onActivityResult
                // answers it.
                plugin.binding.getActivity().startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), PICK_FOLDER_REQUEST);
                return;
            case "createFileFromPath":
                // Both file calls run a TaskRunnable on the worker; createFileFromPath gets the
                // plugin's context, while copyToCache gets contextAction as it is set on this
                // handler.
                CoroutineDispatchers.worker.execute(new TaskRunnable(call, result, plugin.getContext()));
                return;
            case "copyToCache":
                CoroutineDispatchers.worker.execute(new TaskRunnable(call, result, contextAction));
                return;
            case "readBytes":
                // The launch runs ReadUriCoroutine on a scope backed by the worker, because a null
                // dispatcher falls back to the scope's own.
                Scopes.launch(Scopes.create(CoroutineDispatchers.worker), null,
                        new ReadUriCoroutine(plugin, Uri.parse((String) call.argument("uri")), result, null), 3);
                return;
            case "describeDocument":
            case "getDocumentFields":
                // Both names share one handler; its second argument is 0 for describeDocument and
                // 1 for getDocumentFields.
                new MapResultHandler(result, call.method.equals("describeDocument") ? 0 : 1)
                        .invoke(DocumentUtils.documentFromUri(plugin.getContext(), (String) call.argument("uri")));
                return;
            default:
                result.notImplemented();
        }
    }

    /** Answers the waiting pickFolder call with the picked tree URI, or null when cancelled. */
    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results for other request codes, or with no pickFolder call waiting, are left for other
        // listeners by returning false.
        if (requestCode != PICK_FOLDER_REQUEST || pickResult == null) {
            return false;
        }
        final Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        pickResult.success(uri != null ? uri.toString() : null);
        // Clearing the field makes a repeated result for the same code return false instead of
        // answering the call twice.
        pickResult = null;
        return true;
    }

    /**
     * Lists the children of the folder at arguments "uri" with the "columns" asked for: one map per
     * child, then the end of the stream. The provider is queried on a worker, events go out on the
     * main thread.
     */
    @Override
    public void onListen(final Object arguments, final EventSink events) {
        final Map args = (Map) arguments;
        CoroutineDispatchers.worker.execute(() -> {
            final List rows = new ArrayList();
            try {
                final List names = (List) args.get("columns");
                final String[] projection = new String[names.size()];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested name goes through DocumentColumn to its provider column name,
                    // so the projection keeps the caller's order.
                    projection[i] = DocumentColumns.getColumnName(DocumentColumns.columnFromName((String) names.get(i)));
                }
                final Uri folder = DocumentUtils.documentFromUri(plugin.getContext(), (String) args.get("uri")).getUri();
                // Children are listed by building the child-documents uri from the tree uri and
                // the folder's own document id.
                final Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(folder, DocumentsContract.getDocumentId(folder));
                try (Cursor cursor = plugin.getContext().getContentResolver().query(children, projection, null, null)) {
                    while (cursor.moveToNext()) {
                        rows.add(DocumentFields.row(cursor));
                    }
                }
            } catch (Exception e) {
                // Any failure, including a null cursor, is only logged; the rows read before it
                // are still sent.
                Log.e("LIST_DOCUMENTS_EXCEPTION", String.valueOf(e));
            }
            // The end of stream is sent even when no row was read, so a listener sees the listing
            // finish in that case too.
            MainThread.dispatcher.execute(() -> {
                for (final Object row : rows) {
                    events.success(row);
                }
                events.endOfStream();
            });
        });
    }

    @Override
    public void onCancel(final Object arguments) {
    }
}
