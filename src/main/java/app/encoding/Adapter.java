package app.encoding;

/** Writes a value with the given arguments. */
public interface Adapter {

    void write(Object value, Object args);
}
