package app.service;

/** An error answered by a service, with its error code. */
public class ServiceException extends Exception {

    public final String code;

    public ServiceException(String code, String message) {
        super(message);
        this.code = code;
    }
}
