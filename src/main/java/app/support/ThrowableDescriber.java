package app.support;

import android.util.Log;

import java.util.ArrayList;

import app.service.ServiceException;

/**
* Helper class for transforming a Throwable into a list of type-specific arguments.
*/
public abstract class ThrowableDescriber {

    /**
     * Transforms type-specific {@link Throwable} parameter into a list of parameter arguments.
     *
     * @param throwable The throwable to convert
     * @return A list of relevant information about the throwable
     */
    public static ArrayList describeThrowable(Throwable throwable) {
        // The list always has three entries. A ServiceException gives code, message and null;
        // anything else gives its string, simple class name, and cause plus stack trace. A null
        // throwable throws NullPointerException.
        ArrayList output = new ArrayList(3);
        if (throwable instanceof ServiceException) {
            ServiceException cause = (ServiceException) throwable;
            output.add(cause.code);
            output.add(cause.getMessage());
            output.add(null);

        } else {
            output.add(throwable.toString());
            output.add(throwable.getClass().getSimpleName());
            output.add("Cause: " + throwable.getCause()
                            + ", Stacktrace: " + Log.getStackTraceString(throwable));
        }
        return output;
    }

}
