package transport;

import shared.MultiHandler;

/** A transport context: the backend's name, its priority and optional extras. */
public final class TransportEntry {

    public final String name;
    public final Object priority;
    public final byte[] extras;

    public TransportEntry(final String name, final Object priority, final byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    public static MultiHandler builder() {
        return new MultiHandler(null);
    }
}
