package ui;

import org.json.JSONException;

/** Icon brightness of a system bar: 1 light, 2 dark (0 means not given). */
public final class Brightness {

    public static int fromValue(final String value) throws JSONException {
        switch (value) {
            case "Brightness.light":
                return 1;
            case "Brightness.dark":
                return 2;
            default:
                throw new JSONException("No such Brightness: " + value);
        }
    }
}
