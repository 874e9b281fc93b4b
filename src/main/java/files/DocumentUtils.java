package files;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.a_2;

public final class DocumentUtils {

    private DocumentUtils() {
    }

    /** The document a URI names: a tree URI stands for its top folder, a document URI for itself. */
    public static a_2 documentFromUri(final Context context, final String uriString) {
        final Uri uri = Uri.parse(uriString);
        final boolean topOfTree = DocumentsContract.isTreeUri(uri) && uri.getPathSegments().size() == 2;
        return new a_2(context, topOfTree ? DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)) : uri);
    }

    /** The last name in the document ID, which is a path such as "primary:Download/a.txt". */
    public static String getDisplayName(final Uri uri) {
        final String id = uri.getLastPathSegment();
        return id == null ? null : id.substring(Math.max(id.lastIndexOf('/'), id.lastIndexOf(':')) + 1);
    }
}
