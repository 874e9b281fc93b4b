/*
 * An exception whose message joins the status code and status message with ": ", and which keeps
 * the Status object itself.
 */
package gmsapi;

import com.google.android.gms.common.api.Status;

/** A failed call, carrying its status. */
public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
