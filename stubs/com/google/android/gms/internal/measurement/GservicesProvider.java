// Stand-in for the device's Gservices content provider: a key/value table at A1_2's URI. A query
// answers the rows (key, value) of the keys in its arguments, or under ".../prefix" every key
// starting with one of them.
package com.google.android.gms.internal.measurement;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GservicesProvider extends ContentProvider {

    public final Map<String, String> values = new ConcurrentHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] keys, String sortOrder) {
        final MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
        final boolean prefixes = "prefix".equals(uri.getLastPathSegment());
        for (String key : keys) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (prefixes ? entry.getKey().startsWith(key) : entry.getKey().equals(key)) {
                    cursor.addRow(new Object[]{entry.getKey(), entry.getValue()});
                }
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
