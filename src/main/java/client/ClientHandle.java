package client;

/** A handle on a connected client. */
public interface ClientHandle {
}
