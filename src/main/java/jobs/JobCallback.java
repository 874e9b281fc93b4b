package jobs;

/** The job service that an upload job reports back to. */
public final class JobCallback {

    public final Object service;

    public JobCallback(final Object service) {
        this.service = service;
    }
}
