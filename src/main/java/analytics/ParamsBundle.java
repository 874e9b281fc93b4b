/*
 * Wraps an event's Bundle. toBundle hands out a shallow copy of its mappings.
 */
package analytics;

import android.os.Bundle;

/** An event's parameters. */
public final class ParamsBundle {

    public final Bundle params;

    public ParamsBundle(final Bundle params) {
        this.params = params;
    }

    public Bundle toBundle() {
        return new Bundle(params);
    }
}
