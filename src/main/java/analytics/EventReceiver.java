package analytics;

import android.os.Bundle;

/** Receives analytics events by name with their parameters. */
public interface EventReceiver {

    void onEvent(String name, Bundle params);
}
