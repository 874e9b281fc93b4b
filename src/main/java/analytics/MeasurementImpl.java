/*
 * Creates one of each measurement helper and gives EventUtils the same logger. Components built
 * from this instance therefore share one scheduler, config store and log.
 */
package analytics;

/** The measurement components of one app. */
public final class MeasurementImpl {

    public final AppLogger logger = new AppLogger("Measurement");
    public final ParamHelper paramHelper = new ParamHelper();
    public final EventNames logFormatter = new EventNames();
    public final TaskQueue scheduler = new TaskQueue();
    public final ConfigStore configStore = new ConfigStore();
    public final EventUtils eventUtils = new EventUtils(logger);
    /**
     * volatile, so an id written on one thread is seen by reads on other threads.
     */
    public volatile String appInstanceId;

    public void setAppInstanceId(final String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    /**
     * Only a null check; it throws IllegalStateException("Component not created").
     */
    public static void requireInitialized(final Object component) {
        requireNonNull(component);
    }

    public static void requireNonNull(final Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
