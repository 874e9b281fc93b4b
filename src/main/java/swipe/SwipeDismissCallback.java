/*
 * Drives swipe-to-dismiss for a SwipeDismissBehavior as the callback of its drag helper. Capture
 * records the pointer and the starting left edge, and clamping limits horizontal travel according
 * to the swipe direction and layout direction. Position changes fade the view's alpha. Release
 * decides from the fling velocity, or from drag distance when there is no velocity, whether to
 * dismiss, then settles the view and posts a SettleRunnable while settling continues.
 */
package swipe;

import app.support.DragCallback;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.SettleRunnable;

public final class SwipeDismissCallback extends DragCallback {

    /**
     * -1 means no pointer holds the view. It is set on capture and reset on release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge at capture. Clamping, fading and the dismiss targets are all measured from it.
     */
    public int originalLeft;

    public SwipeDismissCallback(final SwipeDismissBehavior behavior) {

        this.behavior = behavior;
        activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(final View child, final int left) {

        final int min;
        final int max;
        final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // For example, with originalLeft 0 and width 300, start-to-end allows 0 to 300 in
        // left-to-right layout and -300 to 0 in right-to-left layout. Any other direction value
        // allows -300 to 300.
        if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }
        } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }
        } else {
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(final View child, final int top) {

        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(final View child) {

        // A non-zero range tells the drag helper that the view can be dragged horizontally.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(final View child, final int activePointerId) {

        this.activePointerId = activePointerId;
        originalLeft = child.getLeft();
        final ViewParent parent = child.getParent();
        if (parent != null) {
            // Stops the parent from taking over the touch stream, for example to scroll, while the
            // view is being dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(final int state) {

        // Drag state changes are ignored.
    }

    @Override
    public final void onViewPositionChanged(final View child, final int left, final int top) {

        // For example, width 200, originalLeft 0, start fraction 0.1 and end fraction 0.6 give
        // bounds 20 and 120, so left 70 gives alpha 1 - 50 / 100 = 0.5. Only drags past the start
        // bound fade the view, and a left at or before it keeps full opacity.
        final float startAlphaSwipeDistance = originalLeft + child.getWidth() * behavior.alphaStartSwipeDistance;
        final float endAlphaSwipeDistance = originalLeft + child.getWidth() * behavior.alphaEndSwipeDistance;
        final float alphaRange = endAlphaSwipeDistance - startAlphaSwipeDistance;
        if (left <= startAlphaSwipeDistance) {
            child.setAlpha(1.0F);
        } else if (left >= endAlphaSwipeDistance) {
            child.setAlpha(0.0F);
        } else {
            final float alpha = 1.0F - (left - startAlphaSwipeDistance) / alphaRange;
            child.setAlpha(Math.min(Math.max(0.0F, alpha), 1.0F));
        }
    }

    @Override
    public final void onViewReleased(final View child, final float xVelocity, final float yVelocity) {

        activePointerId = -1;
        final int childWidth = child.getWidth();
        final boolean dismiss;
        final int targetLeft;
        // With a non-zero velocity, the fling direction decides alone: the any-direction setting
        // dismisses every fling, and an unknown direction value never dismisses.
        if (xVelocity != 0) {
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                dismiss = true;
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                dismiss = isRtl ? (xVelocity < 0.0F) : (xVelocity > 0.0F);
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                dismiss = isRtl ? (xVelocity > 0.0F) : (xVelocity < 0.0F);
            } else {
                dismiss = false;
            }
            // A dismissed view goes one full width past originalLeft, on the side it is flung to;
            // otherwise it returns to originalLeft.
            targetLeft = dismiss ? (xVelocity < 0.0F ? originalLeft - childWidth : originalLeft + childWidth) : originalLeft;
        } else {
            final int currentLeft = child.getLeft();
            // For example, width 300 gives a threshold of 150, so a distance of -160 dismisses
            // toward originalLeft - 300.
            final int distance = currentLeft - originalLeft;
            // Dismiss once dragged at least half the view's width.
            dismiss = Math.abs(distance) >= Math.round(child.getWidth() * 0.5F);
            targetLeft = dismiss ? (child.getLeft() < originalLeft ? originalLeft - childWidth : originalLeft + childWidth) : originalLeft;
        }
        // A true result means the helper still has to move the view, so the runnable is posted on
        // the next animation frame to continue settling.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            final SettleRunnable animationRunnable = new SettleRunnable(behavior, child, dismiss);
            child.postOnAnimation(animationRunnable);
        }
    }

    @Override
    public final boolean tryCaptureView(final View child, final int pointerId) {

        // A new pointer can capture the view only while no other pointer holds it, and only if the
        // behavior allows this view to be swiped.
        return ((activePointerId == -1) || (activePointerId == pointerId)) && behavior.canSwipeDismissView(child);
    }
}
