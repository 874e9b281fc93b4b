/*
 * Fetches the LocationManager system service from a context, cast from the Object that
 * getSystemService returns.
 */
package location;

import android.content.Context;
import android.location.LocationManager;

public final class LocationServices {

    public static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
