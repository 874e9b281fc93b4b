package app.support;

/** Options of a type adapter's property. */
public final class AdapterOptions {

    public final int value;

    public AdapterOptions(int value) {
        this.value = value;
    }
}
