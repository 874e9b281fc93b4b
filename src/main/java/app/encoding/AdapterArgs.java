package app.encoding;

/** The arguments an {@link Adapter} writes a value with. */
public interface AdapterArgs {
}
