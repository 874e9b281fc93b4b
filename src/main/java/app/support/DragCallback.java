package app.support;

import android.view.View;

/**
 * Callback interface for dragging sequences.
 */
public abstract class DragCallback {

    /**
     * Called when the drag state changes.
     *
     * @param state The new state.
     */
    public abstract void onViewDragStateChanged(int state);

    /**
     * Called when the child view's position changes as a result of being dragged.
     *
     * @param changedView The child view whose position changed.
     * @param left New left position of the child.
     * @param top New top position of the child.
     */
    public abstract void onViewPositionChanged(View changedView, int left, int top);

    /**
     * Called when a child view is captured. Does nothing by default.
     *
     * @param capturedChild The captured child view.
     * @param activePointerId The active pointer ID tracked while dragging is in progress
     */
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    /**
     * Called when the child view is released.
     *
     * @param releasedChild The child view that was released.
     * @param xvel The X velocity of the child.
     * @param yvel The Y velocity of the child.
     */
    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    /**
     * Decides whether the given child may be captured.
     *
     * @param child The child view to check.
     * @param pointerId The ID of the pointer of a touch.
     * @return True if the child can be captured.
     */
    public abstract boolean tryCaptureView(View child, int pointerId);

    /**
     * Restricts the horizontal position of the dragged child.
     *
     * @param child The child view being moved.
     * @param left Attempted left position from a finger drag.
     *
     * @return The left position to apply.
     */
    public abstract int clampViewPositionHorizontal(View child, int left);

    /**
     * Restricts the vertical position of the dragged child.
     *
     * @param child The child view being moved.
     * @param top Attempted top position from a finger drag.
     *
     * @return The top position to apply.
     */
    public abstract int clampViewPositionVertical(View child, int top);

    /**
     * Returns 0 by default.
     *
     * @return Edge size in pixels
     */
    public int getEdgeSize() {
        // With the default of 0, no edge size is reported. This method is not abstract, so a
        // subclass that needs an edge must override it; otherwise 0 is returned silently.
        return 0;
    }

    /**
     * Returns the horizontal drag range of the given child; 0 by default.
     *
     * @param child The child view.
     * @return The horizontal drag range in pixels.
     */
    public int getViewHorizontalDragRange(View child) {
        // Returning 0 reports no horizontal range for any child, whatever child is passed. A
        // subclass must override this to report a nonzero range for the children it lets move
        // sideways, since the default never does.
        return 0;
    }
}
