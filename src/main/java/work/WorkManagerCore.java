package work;

import runtime.WorkerExtras;

/** Holds the processor that starts work by id. */
public class WorkManagerCore {

    public final Processor processor;

    public WorkManagerCore(Processor processor) {
        this.processor = processor;
    }

    public interface Processor {
        boolean startWork(String id, WorkerExtras extras);
    }
}
