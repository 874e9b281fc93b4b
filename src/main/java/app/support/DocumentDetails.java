package app.support;

import android.provider.DocumentsContract;

import androidx.documentfile.provider.a_2;

import app.collections.ColumnMap;

import java.util.Map;

import stdlib.Pair;

public abstract class DocumentDetails {

    /** The document's uri, name, MIME type, size, last change time and whether it is a folder. */
    public static Map describe(final a_2 document) {
        final String type = document.getType();
        return ColumnMap.mapOf(new Pair("uri", String.valueOf(document.getUri())), new Pair("name", document.getName()),
                new Pair("type", type), new Pair("size", document.length()), new Pair("lastModified", document.lastModified()),
                new Pair("isDirectory", DocumentsContract.Document.MIME_TYPE_DIR.equals(type)));
    }
}
