// Stand-in for the engine's activity binding interface.
package activity;

import android.app.Activity;
import android.content.Context;

public interface ActivityBinding {

    Activity getActivity();

    /** The activity, as a context. */
    Context getContext();
}
