// Stand-in for the engine's activity binding: it holds the activity and hands the activity's
// results to the registered listeners, as the engine does.
package embedding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import activity.ActivityBinding;
import activity.ActivityResultListener;
import activity.PermissionResultListener;

/**
 * Both dispatch methods call every registered listener, even after one has handled the result, and
 * return true if any did; the copy-on-write lists let a listener remove itself during dispatch
 * without breaking the loop.
 */
public final class ActivityBindingImpl implements ActivityBinding {

    public final Activity activity;
    public final List<ActivityResultListener> resultListeners = new CopyOnWriteArrayList<>();
    public final List<PermissionResultListener> permissionListeners = new CopyOnWriteArrayList<>();

    public ActivityBindingImpl(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    public void addResultListener(final ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    public void removeResultListener(final ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    public void addPermissionResultListener(final PermissionResultListener listener) {
        permissionListeners.add(listener);
    }

    public void removePermissionResultListener(final PermissionResultListener listener) {
        permissionListeners.remove(listener);
    }

    /** The engine's side: the activity received a result. */
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        boolean handled = false;
        for (final ActivityResultListener listener : resultListeners) {
            handled |= listener.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }

    /** The engine's side: the activity received permission results. */
    public boolean onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        boolean handled = false;
        for (final PermissionResultListener listener : permissionListeners) {
            handled |= listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handled;
    }
}
