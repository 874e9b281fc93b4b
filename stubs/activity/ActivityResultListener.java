// Stand-in for the engine's activity result listener interface.
package activity;

import android.content.Intent;

public interface ActivityResultListener {

    /** True when the listener handled the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
