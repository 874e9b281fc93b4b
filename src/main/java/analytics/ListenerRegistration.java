package analytics;

/** A named value; a null value asks for its removal. */
public final class ListenerRegistration {

    public final String name;
    public final Object value;

    public ListenerRegistration(final String name, final Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
