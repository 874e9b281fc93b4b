package work;

/** Told when a work id has run, and whether it asks to run again. */
public interface ResultCallback {

    void onExecuted(String id, boolean reschedule);
}
