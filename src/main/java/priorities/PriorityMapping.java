package priorities;

/** A transport's priority; the database stores its ordinal. */
public enum PriorityMapping {
    DEFAULT,
    LOW,
    HIGH;

    public static PriorityMapping fromValue(final int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown priority " + value);
        }
        return values()[value];
    }
}
