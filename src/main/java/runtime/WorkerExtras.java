package runtime;

/** Extra runtime values handed to a worker when it is started. */
public class WorkerExtras {
}
