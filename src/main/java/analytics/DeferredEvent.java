package analytics;

/** An event kept until later; its payload names it and holds its value. */
public final class DeferredEvent {

    public final ListenerRegistration payload;

    public DeferredEvent(final ListenerRegistration payload) {
        this.payload = payload;
    }
}
