package app.documents;

/** How a document column's value is read from a cursor. */
public enum ColumnType {
    STRING, LONG, INT
}
