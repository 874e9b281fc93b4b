package app.storage;

import java.util.HashMap;
import java.util.Map;

/** Saved entries kept in memory: save adds a map's entries, clear removes them all. */
public final class MapStore {

    public final Map values = new HashMap();

    public void save(final Map map) {
        values.putAll(map);
    }

    public void clear() {
        values.clear();
    }
}
