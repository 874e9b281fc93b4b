/*
 * Reads a document's metadata from its content provider into a map. collect queries the document's
 * uri for seven contract columns and converts the first row with row, which also converts rows
 * from other queries, such as folder listings.
 */
package app.util;

import android.database.Cursor;

import androidx.documentfile.provider.a_2;

import app.documents.ColumnType;
import app.support.DocumentColumns;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DocumentFields {

    /** All the document's contract columns (null when the provider has no such document). */
    public static Map collect(final a_2 document) {
        final String[] columns = {"document_id", "_display_name", "mime_type", "_size", "summary", "last_modified", "flags"};
        // The cursor is closed when the try ends; a null cursor is allowed as a resource, and
        // collect then returns null, just as it does for an empty result.
        try (Cursor cursor = document.context.getContentResolver().query(document.getUri(), columns, null, null)) {
            return cursor != null && cursor.moveToFirst() ? row(cursor) : null;
        }
    }

    /** The cursor's current row: column name -> value, read as DocumentColumns.getColumnType says. */
    public static Map row(final Cursor cursor) {
        final Map map = new LinkedHashMap();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            final String name = cursor.getColumnName(i);
            final ColumnType type = DocumentColumns.getColumnType(name);
            // Null cells stay null whatever the column type; the (Object) casts keep each number
            // boxed as its own type, Long or Integer.
            map.put(name, cursor.isNull(i) ? null : type == ColumnType.LONG ? (Object) cursor.getLong(i)
                    : type == ColumnType.INT ? (Object) cursor.getInt(i) : cursor.getString(i));
        }
        return map;
    }
}
