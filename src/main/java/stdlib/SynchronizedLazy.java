/*
 * Computes a value from its initializer at most once, even when several threads call getValue,
 * using double-checked locking on the instance itself. The volatile cachedValue lets the lock-free
 * fast path see a value another thread has stored.
 */
package stdlib;

import intrinsics.Preconditions;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SynchronizedLazy implements LazyValue, Serializable {

    public SynchronizedLazy(final Function0 initializer) {

        this.initializer = (Lambda) initializer;
        cachedValue = UninitializedValue.INSTANCE;
        lock = this;
    }

    public Lambda initializer;
    public volatile Object cachedValue;
    public final Object lock;

    @Override
    public Object getValue() {

        Object v = cachedValue;
        // Fast path: once a value is cached, it is returned without taking the lock.
        if (v != UninitializedValue.INSTANCE) return v;
        synchronized (lock) {
            // Re-read under the lock because another thread may have finished initializing while
            // this one waited.
            v = cachedValue;
            if (v == UninitializedValue.INSTANCE) {
                final Lambda initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                v = ((Function0) initializer).invoke();
                cachedValue = v;
                // Dropping the initializer releases whatever it captured. It is never needed again
                // once cachedValue holds a value.
                this.initializer = null;
            }
        }
        return v;
    }

    @Override
    public String toString() {

        // Only reports the value when it is already computed, so printing never triggers
        // initialization.
        return (cachedValue != UninitializedValue.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
  
}
