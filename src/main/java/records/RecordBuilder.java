package records;

import java.util.concurrent.ConcurrentLinkedQueue;

import request.ProcessingMode;

/** A logging client's record state; queue holds the configurations sent and not yet acknowledged. */
public final class RecordBuilder {

    public ProcessingMode processingMode;
    public Object optionType;
    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
}
