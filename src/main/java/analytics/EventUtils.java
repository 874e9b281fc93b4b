/*
 * Converts between Bundles and maps in both directions, and turns d_2 events into
 * MeasurementEvents with bundled parameters. It also puts typed values into h1_2 parameters and
 * returns strings to W_2 callbacks. The static conversions use no state. The instance methods use
 * the logger only to report rejected values and failed callbacks.
 */
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.h1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Conversions between bundles, evaluator events and payload parameters; answers callbacks. */
public final class EventUtils {

    public final AppLogger logger;

    public EventUtils(final AppLogger logger) {
        this.logger = logger;
    }

    /** The bundle as a map; when deep, nested bundles become maps and bundle arrays lists of maps. */
    public static HashMap toMap(final boolean deep, final Bundle bundle) {
        final HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Bundle arrays are handled first and replaced by a List, so the Bundle check on the
            // next line never sees them.
            if (deep && value instanceof Bundle[]) {
                final ArrayList<HashMap> items = new ArrayList<>();
                for (Bundle item : (Bundle[]) value) {
                    items.add(toMap(true, item));
                }
                value = items;
            }
            // With deep false, nested bundles and bundle arrays are kept as they are. With deep
            // true, {a: Bundle{b: 1}} becomes {a: {b: 1}}.
            map.put(key, deep && value instanceof Bundle ? toMap(true, (Bundle) value) : value);
        }
        return map;
    }

    /** The map as parameters: maps become bundles and lists of maps bundle arrays. */
    private static Bundle toBundle(final Map<String, Object> map) {
        final Bundle params = new Bundle();
        final ParamHelper helper = new ParamHelper();
        for (Map.Entry<String, Object> param : map.entrySet()) {
            final Object value = param.getValue();
            if (value instanceof Map) {
                params.putBundle(param.getKey(), toBundle((Map) value));
            } else if (value instanceof List && ((List<?>) value).stream().allMatch(Map.class::isInstance)) {
                final List<Map> list = (List<Map>) value;
                final Bundle[] items = new Bundle[list.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = toBundle(list.get(i));
                }
                params.putParcelableArray(param.getKey(), items);
            } else {
                // Only Long and Double keep their type; anything else is stored as String.valueOf.
                // An Integer 5 becomes "5", and null becomes "null".
                helper.putValue(params, param.getKey(), value);
            }
        }
        return params;
    }

    /** An evaluator event as an app event, under its internal name when it has one. */
    public static MeasurementEvent toEvent(final d_2 event) {
        // Translates in the reverse direction, readable to internal, so "campaign" becomes "_cmp"
        // and unknown names are kept as they are.
        final String name = EventNames.translate(event.a, EventNames.TARGET_NAMES, EventNames.SOURCE_NAMES);
        // The origin is always "app", and the timestamp comes from event.b.
        return new MeasurementEvent(name == null ? event.a : name, new ParamsBundle(toBundle(event.c)), "app", event.b);
    }

    /**
     * Integer and Float are not accepted here. Such values are logged as errors and leave the
     * parameter unchanged.
     */
    public void setParamValue(final h1_2 param, final Object value) {
        if (value instanceof String) {
            param.setString((String) value);
        } else if (value instanceof Long) {
            param.setLong((Long) value);
        } else if (value instanceof Double) {
            param.setDouble((Double) value);
        } else {
            logger.error.messageWithArg("Ignoring invalid (type) event param value", value);
        }
    }

    public void deliverString(final String value, final W_2 callback) {
        // A RemoteException is logged and swallowed, so the caller is not told whether delivery
        // failed.
        try {
            callback.a(value);
        } catch (RemoteException e) {
            logger.warning.messageWithArg("Error returning string value to wrapper", e);
        }
    }
}
