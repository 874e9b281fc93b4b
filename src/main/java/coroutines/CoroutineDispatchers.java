package coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background dispatcher: a pool of worker threads for storage work. */
public final class CoroutineDispatchers {

    public static final Executor worker = Executors.newCachedThreadPool();

    private CoroutineDispatchers() {
    }
}
