// Stand-in for a Play-services Gservices helper (not served by any registry): loads every key
// under the given prefixes in one provider query.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

public final class E1_2 {

    public static HashMap a(final ContentResolver resolver, final String[] prefixes) throws G1_2 {
        final Cursor cursor = resolver.query(Uri.withAppendedPath(A1_2.a, "prefix"), null, null, prefixes, null);
        if (cursor == null) {
            throw new G1_2("Failed to connect to GservicesProvider");
        }
        final HashMap<String, String> values = new HashMap<>();
        try {
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return values;
    }
}
