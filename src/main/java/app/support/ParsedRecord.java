package app.support;

import app.records.RecordBuilder;

/**
 * Holds the values taken from a {@link RecordBuilder}.
 */
public final class ParsedRecord {

    public final Long length;
    public final Boolean enabled;
    public final Flags mode;

    /**
     * Each cast throws ClassCastException if the builder holds another type; null values pass
     * through.
     */
    public ParsedRecord(RecordBuilder builder) {
        length = (Long) builder.length;
        mode = (Flags) builder.mode;
        enabled = (Boolean) builder.enabled;
    }
}
