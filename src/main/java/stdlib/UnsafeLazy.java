package stdlib;

import functions.NoArgFunction;

import intrinsics.LambdaBase;
import intrinsics.Preconditions;

import java.io.Serializable;

/**
 * Lazy value with no locking. Concurrent first calls may run the initializer more than once.
 */
public final class UnsafeLazy implements LazyValue, Serializable {

    public UnsafeLazy(final NoArgFunction initializer) {

        this.initializer = (LambdaBase) initializer;
        value = UninitializedValue.INSTANCE;
    }

    public LambdaBase initializer;
    public Object value;

    @Override
    public Object getValue() {

        // If invoke throws, the initializer is kept and a later call retries.
        if (value == UninitializedValue.INSTANCE) {
            final LambdaBase initializer = this.initializer;
            Preconditions.checkNotNull(initializer);
            value = ((NoArgFunction) initializer).invoke();
            this.initializer = null;
        }
        return value;
    }

    @Override
    public String toString() {

        return (value != UninitializedValue.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
