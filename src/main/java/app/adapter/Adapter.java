package app.adapter;

/** Applies a value to the given arguments. */
public interface Adapter {

    void apply(Object value, Object args);
}
