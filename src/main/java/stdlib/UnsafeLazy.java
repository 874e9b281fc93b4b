/*
 * Computes a value from its initializer on the first getValue and returns the stored value
 * afterwards. It has no locking or volatile field, so calls from several threads are not
 * coordinated.
 */
package stdlib;

import intrinsics.Preconditions;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsafeLazy implements LazyValue, Serializable {

    public UnsafeLazy(final Function0 initializer) {

        this.initializer = (Lambda) initializer;
        value = UninitializedValue.INSTANCE;
    }

    public Lambda initializer;
    public Object value;

    @Override
    public Object getValue() {

        // The uninitialized marker, not null, signals that no value exists yet, so an initializer
        // result of null is cached like any other value.
        if (value == UninitializedValue.INSTANCE) {
            final Lambda initializer = this.initializer;
            Preconditions.checkNotNull(initializer);
            value = ((Function0) initializer).invoke();
            this.initializer = null;
        }
        return value;
    }

    @Override
    public String toString() {

        // Checks the field directly so that printing does not run the initializer.
        return (value != UninitializedValue.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
