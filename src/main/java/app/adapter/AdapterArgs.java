package app.adapter;

/** The arguments an {@link Adapter} applies a value to. */
public interface AdapterArgs {
}
