// Stand-in for the work library's database: work specs kept in memory by id.
package androidx.work.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import workmodel.WorkSpecEntry;

public abstract class WorkDatabase {

    private final WorkSpecDao workSpecDao = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public static final class WorkSpecDao {

        public final Map<String, WorkSpecEntry> specs = new ConcurrentHashMap<>();

        public WorkSpecEntry getWorkSpec(String id) {
            return specs.get(id);
        }
    }
}
