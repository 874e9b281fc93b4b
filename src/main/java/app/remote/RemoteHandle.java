package app.remote;

/** A result object that lives in the remote service. */
public interface RemoteHandle {
}
