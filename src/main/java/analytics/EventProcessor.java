package analytics;

/** Hands an app's events to the measurement service. */
public final class EventProcessor {

    public final ServiceContainer service;

    public EventProcessor(final ServiceContainer service) {
        this.service = service;
    }

    public void dispatchEvent(final MeasurementEvent event, final AppInfo app) {
        service.ensureReady();
        service.processEvent(event, app.appId);
    }
}
