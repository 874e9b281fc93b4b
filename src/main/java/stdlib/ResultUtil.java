package stdlib;

import java.io.Serializable;

/**
 * A result is either a plain value or a Failure. Only a Failure carries an exception.
 */
public abstract class ResultUtil implements Serializable {

    /** Returns the exception held by a failed result, or null otherwise. */
    public static Throwable exceptionOrNull(final Object result) {

        return result instanceof Failure ? ((Failure) result).exception : null;
    }
  
}
