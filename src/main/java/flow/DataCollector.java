package flow;

import kotlin.coroutines.Continuation;

/** Takes the values of a flow; emit may return the suspension marker. */
public interface DataCollector {

    Object emit(Object value, Continuation continuation);
}
