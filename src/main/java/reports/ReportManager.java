package reports;

/** Sends cached reports once app settings arrive; state holds the crash controller. */
public final class ReportManager {

    public final io.sentry.internal.debugmeta.c_2 state;

    public ReportManager(io.sentry.internal.debugmeta.c_2 state) {
        this.state = state;
    }
}
