package app.records;

/** The fields of a record, filled one by one and read by ParsedRecord. */
public final class RecordBuilder {

    public Object length;
    public Object mode;
    public Object enabled;
}
