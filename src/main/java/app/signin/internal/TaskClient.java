package app.signin.internal;

import java.util.HashSet;
import java.util.Set;

/** A client with the tasks it still waits on; lock pendingTasks to change it. */
public class TaskClient {

    public final Set<PendingTask> pendingTasks = new HashSet<>();
}
