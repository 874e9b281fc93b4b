package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import stdlib.Pair;

/** Maps built from pairs, in their order; a later pair replaces an earlier one with the same key. */
public final class ColumnMap {

    private ColumnMap() {
    }

    public static Map mapOf(final Pair... pairs) {
        final Map map = new LinkedHashMap();
        for (final Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map of(final Pair... pairs) {
        return mapOf(pairs);
    }
}
