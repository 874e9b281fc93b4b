// Stand-in for the material library's swipe-to-dismiss behavior and its view drag helper.
package com.google.android.material.behavior;

import android.view.View;

import app.support.DragCallback;

public class SwipeDismissBehavior {

    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int swipeDirection = SWIPE_DIRECTION_ANY;
    // Width fractions where the fade starts and ends.
    public float alphaStartSwipeDistance = 0.0F;
    public float alphaEndSwipeDistance = 0.5F;
    public ViewDragHelper viewDragHelper = new ViewDragHelper(new swipe.SwipeDismissCallback(this));
    public OnDismissListener listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Moves one captured view by drags and settles it to a target, half the way each frame. */
    public static class ViewDragHelper {

        public final DragCallback callback;
        public View capturedView;
        public int finalLeft;
        public int finalTop;

        public ViewDragHelper(DragCallback callback) {
            this.callback = callback;
        }

        public void captureChildView(View child, int pointerId) {
            capturedView = child;
            callback.onViewCaptured(child, pointerId);
        }

        public void dragTo(int left, int top) {
            View v = capturedView;
            moveTo(callback.clampViewPositionHorizontal(v, left), callback.clampViewPositionVertical(v, top));
        }

        public void release(float xvel, float yvel) {
            callback.onViewReleased(capturedView, xvel, yvel);
        }

        /** Returns true while the view still has to move to reach (left, top). */
        public boolean settleCapturedViewAt(int left, int top) {
            finalLeft = left;
            finalTop = top;
            return capturedView.getLeft() != left || capturedView.getTop() != top;
        }

        public boolean continueSettling(boolean deferCallbacks) {
            int dx = finalLeft - capturedView.getLeft();
            int dy = finalTop - capturedView.getTop();
            moveTo(finalLeft - dx / 2, finalTop - dy / 2);
            return dx / 2 != 0 || dy / 2 != 0;
        }

        private void moveTo(int left, int top) {
            View v = capturedView;
            v.offsetLeftAndRight(left - v.getLeft());
            v.offsetTopAndBottom(top - v.getTop());
            callback.onViewPositionChanged(v, left, top);
        }
    }
}
