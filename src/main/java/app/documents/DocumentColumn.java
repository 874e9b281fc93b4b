package app.documents;

/** The document columns a caller can ask for (see DocumentColumns for their names). */
public enum DocumentColumn {
    ID, DISPLAY_NAME, MIME_TYPE, SIZE, SUMMARY, LAST_MODIFIED
}
