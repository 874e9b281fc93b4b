/*
 * Translates between three ways of naming a document column, each by a lookup table that
 * ColumnMap.of rebuilds on every call. A qualified name leads to a DocumentColumn, then to its
 * stored column name, then to that name's value type, so the methods chain in that order.
 */
package app.support;

import app.checks.Preconditions;
import app.collections.ColumnMap;
import app.documents.ColumnType;
import app.documents.DocumentColumn;
import stdlib.Pair;

public abstract class DocumentColumns {

    /**
     * The key must be the whole qualified string: "DocumentFileColumn.COLUMN_SIZE" gives
     * DocumentColumn.SIZE, while a bare "_size" has no entry.
     */
    public static final DocumentColumn columnFromName(String name) {
        Object column = ColumnMap.of(
                    new Pair("DocumentFileColumn.COLUMN_DOCUMENT_ID", DocumentColumn.ID),
                    new Pair("DocumentFileColumn.COLUMN_DISPLAY_NAME", DocumentColumn.DISPLAY_NAME),
                    new Pair("DocumentFileColumn.COLUMN_MIME_TYPE", DocumentColumn.MIME_TYPE),
                    new Pair("DocumentFileColumn.COLUMN_SIZE", DocumentColumn.SIZE),
                    new Pair("DocumentFileColumn.COLUMN_SUMMARY", DocumentColumn.SUMMARY),
                    new Pair("DocumentFileColumn.COLUMN_LAST_MODIFIED", DocumentColumn.LAST_MODIFIED)
        ).get(name);

        return (DocumentColumn) column;
    }

    /**
     * The result is passed to Preconditions.checkNotNull before the cast; for example, SIZE gives
     * "_size".
     */
    public static final String getColumnName(DocumentColumn documentColumn) {
        Object name = ColumnMap.of(new Pair(
                DocumentColumn.ID, "document_id"),
                new Pair(DocumentColumn.DISPLAY_NAME, "_display_name"),
                new Pair(DocumentColumn.MIME_TYPE, "mime_type"),
                new Pair(DocumentColumn.SIZE, "_size"),
                new Pair(DocumentColumn.SUMMARY, "summary"),
                new Pair(DocumentColumn.LAST_MODIFIED, "last_modified")
        ).get(documentColumn);

        Preconditions.checkNotNull(name);
        return (String) name;
    }

    /**
     * The table keys match the strings returned by getColumnName, plus "flags" (INT), which no
     * DocumentColumn maps to; "_size" gives ColumnType.LONG.
     */
    public static final ColumnType getColumnType(String column) {
        Preconditions.checkParameter("column", column);
        Object type = ColumnMap.of(
                new Pair("document_id", ColumnType.STRING),
                new Pair("_display_name", ColumnType.STRING),
                new Pair("mime_type", ColumnType.STRING),
                new Pair("_size", ColumnType.LONG),
                new Pair("summary", ColumnType.STRING),
                new Pair("last_modified", ColumnType.LONG),
                new Pair("flags", ColumnType.INT))
                .get(column);

        return (ColumnType) type;
    }

}
