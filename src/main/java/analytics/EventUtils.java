package analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.h1_2;

import java.util.HashMap;
import java.util.Map;

/** Conversions between bundles, evaluator events and payload parameters; answers callbacks. */
public final class EventUtils {

    public final AppLogger logger;

    public EventUtils(final AppLogger logger) {
        this.logger = logger;
    }

    /** The bundle as a map; when deep, nested bundles become maps too. */
    public static HashMap toMap(final boolean deep, final Bundle bundle) {
        final HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            final Object value = bundle.get(key);
            map.put(key, deep && value instanceof Bundle ? toMap(true, (Bundle) value) : value);
        }
        return map;
    }

    /** An evaluator event as an app event, under its internal name when it has one. */
    public static MeasurementEvent toEvent(final d_2 event) {
        final String name = EventNames.translate(event.a, EventNames.TARGET_NAMES, EventNames.SOURCE_NAMES);
        final Bundle params = new Bundle();
        final ParamHelper helper = new ParamHelper();
        for (Map.Entry<String, Object> param : event.c.entrySet()) {
            helper.putValue(params, param.getKey(), param.getValue());
        }
        return new MeasurementEvent(name == null ? event.a : name, new ParamsBundle(params), "app", event.b);
    }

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
        try {
            callback.a(value);
        } catch (RemoteException e) {
            logger.warning.messageWithArg("Error returning string value to wrapper", e);
        }
    }
}
