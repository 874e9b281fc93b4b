package analytics;

/** The app's side of the measurement service connection. */
public final class MeasurementClient {

    public final MeasurementImpl measurement;
    public final MeasurementService service;

    public MeasurementClient(final MeasurementImpl measurement, final MeasurementService service) {
        this.measurement = measurement;
        this.service = service;
    }

    public ConfigStore preferences() {
        return measurement.configStore;
    }

    public AppLogger logger() {
        return measurement.logger;
    }

    public MeasurementImpl appState() {
        return measurement;
    }

    public EventUtils results() {
        return measurement.eventUtils;
    }

    /** Called when the service has answered; nothing is kept of it. */
    public void onServiceCallCompleted() {
    }
}
