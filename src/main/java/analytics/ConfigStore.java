/*
 * Holds measurement state reached through MeasurementImpl: evaluator configs and loaded evaluators
 * keyed by package name, the granted consent set, and the app instance id.
 */
package analytics;

import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The stored settings: evaluator configs and loaded evaluators by package, consent, instance id. */
public final class ConfigStore {

    /**
     * Plain HashMaps with no locking of their own.
     */
    public final Map<String, R0_2> eesConfigs = new HashMap<>();
    public final Map<String, w_2> evaluatorCache = new HashMap<>();
    public final ConsentSettings consent = new ConsentSettings();
    /**
     * An AtomicReference, so the id can be read and replaced from any thread.
     */
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();

    public ConsentSettings consentSettings() {
        return consent;
    }
}
