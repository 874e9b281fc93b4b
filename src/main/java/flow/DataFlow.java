package flow;

import kotlin.coroutines.Continuation;

/** A flow of values: collect hands each to the collector and may return the suspension marker. */
public interface DataFlow {

    Object collect(DataCollector collector, Continuation continuation);
}
