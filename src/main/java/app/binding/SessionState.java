/*
 * Immutable snapshot of a SessionBuilder: the constructor copies its seven values into final
 * fields, so later reassignment of builder fields doesn't change the state.
 */
package app.binding;

import app.session.SessionBuilder;

public final class SessionState {
    public final Long sequence;
    public final Header header;
    public final Payload payload;
    public final Integer width;
    public final Integer height;
    public final Integer offset;
    public final Integer limit;

    public SessionState(SessionBuilder builder) {
        // Each cast throws ClassCastException when the builder holds another type, and nulls pass
        // through unchanged.
        this.sequence = (Long) builder.sequence;
        this.header = (Header) builder.header;
        this.payload = (Payload) builder.payload;
        this.width = (Integer) builder.width;
        this.height = (Integer) builder.height;
        this.offset = (Integer) builder.offset;
        this.limit = (Integer) builder.limit;
    }
}
