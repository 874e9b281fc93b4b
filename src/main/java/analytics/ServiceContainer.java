/*
 * Takes the config store and EventUtils from the database's MeasurementImpl. processEvent checks
 * nothing itself; it logs verbosely, then gives the receiver a copy of the event's bundle.
 * Deferred events and registrations are keyed by the two-element list [appId, name].
 */
package analytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The measurement service side: processes events (handing them to the receiver) and keeps
 * deferred events and registrations by app id and name.
 */
public final class ServiceContainer {

    public final MeasurementDatabase database;
    public final ConfigStore configStore;
    public final EventUtils eventUtils;
    public final EventReceiver receiver;
    /**
     * List keys compare element by element, so a freshly built Arrays.asList finds the stored
     * entry. Storing the same app and name again replaces the earlier value.
     */
    public final Map<List<String>, DeferredEvent> deferredEvents = new HashMap<>();
    public final Map<List<String>, ListenerRegistration> registrations = new HashMap<>();

    public ServiceContainer(final MeasurementDatabase database, final EventReceiver receiver) {
        this.database = database;
        // Reads database.measurement directly, so a null database throws here.
        this.configStore = database.measurement.configStore;
        this.eventUtils = database.measurement.eventUtils;
        this.receiver = receiver;
    }

    public static void ensureInitialized(final Object component) {
        MeasurementImpl.requireInitialized(component);
    }

    /** The service works on the measurement worker thread only. */
    public void ensureReady() {
        // Throws off the worker thread, so EventProcessor.dispatchEvent only succeeds inside a
        // task posted to TaskQueue.
        database.verifyThread();
    }

    public AppLogger logger() {
        return database.logger();
    }

    public void processEvent(final MeasurementEvent event, final String appId) {
        logger().verbose.messageWithArgs(appId, event, "Processing event. appId, event");
        receiver.onEvent(event.name, event.params.toBundle());
    }

    public void storeDeferredEvent(final DeferredEvent event, final AppInfo app) {
        // For app id "app1" and payload name "score", the key is ["app1", "score"].
        deferredEvents.put(Arrays.asList(app.appId, event.payload.name), event);
    }

    public void removeDeferredEvent(final DeferredEvent event, final AppInfo app) {
        // Removal looks only at the app id and payload name, so any event with that name removes
        // the stored one. A missing key does nothing.
        deferredEvents.remove(Arrays.asList(app.appId, event.payload.name));
    }

    public void storeRegistration(final ListenerRegistration registration, final AppInfo app) {
        registrations.put(Arrays.asList(app.appId, registration.name), registration);
    }

    public void removeRegistration(final String name, final AppInfo app) {
        registrations.remove(Arrays.asList(app.appId, name));
    }
}
