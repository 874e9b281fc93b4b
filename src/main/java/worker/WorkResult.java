package worker;

/** What a worker reports when it ends. */
public enum WorkResult {
    SUCCESS, FAILURE, RETRY
}
