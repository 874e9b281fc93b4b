/*
 * Wraps a downstream collector so that each emitted value first passes through the transformer.
 */
package flowops;

import flow.DataCollector;

import kotlin.coroutines.Continuation;

import transform.Transformer;

/** Kind 1: hands each value, transformed, to the downstream collector. */
public final class TransformingCollector implements DataCollector {

    private final DataCollector collector;
    private final Transformer transformer;

    public TransformingCollector(final DataCollector collector, final Transformer transformer, final int kind) {
        this.collector = collector;
        this.transformer = transformer;
    }

    @Override
    public Object emit(final Object value, final Continuation continuation) {
        // The downstream result is returned as is, so a suspension marker passes straight through;
        // if transform throws, the downstream collector never receives the value.
        return collector.emit(transformer.transform(value), continuation);
    }
}
