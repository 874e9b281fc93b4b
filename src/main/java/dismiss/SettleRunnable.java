package dismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Settles a released view one animation frame at a time; once it stops, a view that was to be
 * dismissed is handed to the behavior's listener.
 */
public final class SettleRunnable implements Runnable {

    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.viewDragHelper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.listener != null) {
            behavior.listener.onDismiss(view);
        }
    }
}
