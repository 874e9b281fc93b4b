// Stand-in for androidx.documentfile's tree document: a document reached through a tree URI,
// read and made through DocumentsContract.
package androidx.documentfile.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

public final class a_2 extends DocumentFile {

    public final Context context;
    public final Uri uri;

    public a_2(final Context context, final Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public DocumentFile createFile(final String mimeType, final String displayName) {
        try {
            final Uri created = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, displayName);
            return created == null ? null : new a_2(context, created);
        } catch (Exception e) {
            return null;
        }
    }

    public String getName() {
        return query(Document.COLUMN_DISPLAY_NAME);
    }

    public String getType() {
        return query(Document.COLUMN_MIME_TYPE);
    }

    /** The size in bytes, 0 when unknown. */
    public long length() {
        return number(Document.COLUMN_SIZE);
    }

    /** The last change time in ms since the epoch, 0 when unknown. */
    public long lastModified() {
        return number(Document.COLUMN_LAST_MODIFIED);
    }

    private long number(final String column) {
        final String value = query(column);
        return value == null ? 0 : Long.parseLong(value);
    }

    /** One column of this document as text, null when the provider has no value. */
    private String query(final String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {column}, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
