package foreground;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import workmodel.WorkSpecEntry;

/** Keeps the work specs whose constraints are tracked; guard the collections with lock. */
public class ForegroundDispatcher {

    public final Object lock = new Object();
    public final Map<String, WorkSpecEntry> workSpecsById = new HashMap<>();
    public final Set<WorkSpecEntry> trackedWorkSpecs = new HashSet<>();
    public final ConstraintsTracker constraintsTracker;

    public ForegroundDispatcher(ConstraintsTracker constraintsTracker) {
        this.constraintsTracker = constraintsTracker;
    }

    public interface ConstraintsTracker {
        /** Tracks the constraints of exactly these specs from now on. */
        void replace(Iterable<WorkSpecEntry> workSpecs);
    }
}
