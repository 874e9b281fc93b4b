package analytics;

/** A value put into a log message, shown as it is. */
public final class LogEntry {

    public final String value;

    public LogEntry(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
