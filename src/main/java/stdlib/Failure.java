/*
 * Wraps a Throwable as a value that counts as equal to another Failure holding an equal exception.
 * ResultUtil.exceptionOrNull unwraps it.
 */
package stdlib;

import java.io.Serializable;

import intrinsics.Preconditions;

public final class Failure implements Serializable {

    public Failure(final Throwable exception) {

        this.exception = exception;
    }

    public final Throwable exception;

    @Override
    public boolean equals(final Object other) {

        if (!(other instanceof Failure)) return false;
        return Preconditions.areEqual(exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {

        // Calls hashCode on the exception itself, so this requires a non-null exception.
        return exception.hashCode();
    }

    @Override
    public String toString() {

            return "Failure(" + exception + ')';
    }
  
}
