package analytics;

import android.os.Bundle;

/** Turns values into event parameters: strings, longs or doubles. */
public final class ParamHelper {

    /** The value as a parameter holds it, or null when it can't be one. */
    public Object sanitizeValue(final String name, final Object value) {
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        return null;
    }

    public void putValue(final Bundle bundle, final String name, final Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else {
            bundle.putString(name, String.valueOf(value));
        }
    }
}
