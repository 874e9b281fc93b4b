package app.session;

/** The fields of a session, filled one by one and read by SessionState. */
public final class SessionBuilder {

    public Object sequence;
    public Object header;
    public Object payload;
    public Object width;
    public Object height;
    public Object offset;
    public Object limit;
}
