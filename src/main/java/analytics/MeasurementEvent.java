/*
 * An immutable event record. toString prints the origin, name and wrapped Bundle, and that text is
 * what ServiceContainer's verbose log shows for an event.
 */
package analytics;

/** An analytics event: name, parameters, where it came from and when. */
public final class MeasurementEvent {

    public final String name;
    public final ParamsBundle params;
    public final String origin;
    public final long timestamp;

    public MeasurementEvent(final String name, final ParamsBundle params, final String origin, final long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + params.params;
    }
}
