package app.support;

import android.graphics.Rect;
import android.view.View;

/**
 * Geometry helpers for choosing the next focus candidate in a {@link View} focus direction.
 */
public abstract class FocusCandidates {

    /**
     * Returns whether <code>rect1</code> beats <code>rect2</code> as a focus candidate from
     * <code>source</code>, judged by which of them lies in the beam of <code>source</code>.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        boolean c1InSourceBeam = isInBeam(direction, source, rect1);
        boolean c2InSourceBeam = isInBeam(direction, source, rect2);

        // to be a better candidate, rect1 must be in the source beam and rect2 must not
        if (c2InSourceBeam || !c1InSourceBeam) {
            return false;
        }

        // rect2 does not lie wholly in the direction of source
        switch (direction) {
            case View.FOCUS_LEFT:
                if (source.left < rect2.right) {
                    return true;
                }
                break;
            case View.FOCUS_UP:
                if (source.top < rect2.bottom) {
                    return true;
                }
                break;
            case View.FOCUS_RIGHT:
                if (source.right > rect2.left) {
                    return true;
                }
                break;
            case View.FOCUS_DOWN:
                if (source.bottom > rect2.top) {
                    return true;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        // Horizontally, rect1 being in the beam while rect2 is not is enough. Only vertical moves
        // go on to compare distances.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }

        // distance from source to the far edge of rect2
        int farEdgeDistance;
        switch (direction) {
            case View.FOCUS_LEFT:
                farEdgeDistance = source.left - rect2.left;
                break;
            case View.FOCUS_UP:
                farEdgeDistance = source.top - rect2.top;
                break;
            case View.FOCUS_RIGHT:
                farEdgeDistance = rect2.right - source.right;
                break;
            case View.FOCUS_DOWN:
                farEdgeDistance = rect2.bottom - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Vertically, rect1 wins when its gap is shorter than the distance to rect2's far edge,
        // with that distance taken as at least 1. Example, FOCUS_UP: source.top 100, rect1.bottom
        // 70 and rect2.top 40 give a gap of 30 < 60, so true.
        return getGapDistance(direction, source, rect1) < Math.max(1, farEdgeDistance);
    }

    /**
     * Returns whether <code>rect2</code> overlaps the beam that extends from <code>rect1</code>
     * in the given <code>direction</code>.
     *
     * @param direction The directions in the FOCUS_* interfaces.
     * @param rect1 The rect the current focus is on.
     * @param rect2 The rect we want to evaluate.
     *
     * @return Whether rect2 is within the beam of rect1 in the given direction.
     */
    public static boolean isInBeam(int direction, Rect rect1, Rect rect2) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                // Edges are inclusive, so a rect whose top equals rect1's bottom still counts as
                // in the beam.
                return rect2.bottom >= rect1.top
                        && rect2.top <= rect1.bottom;
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return rect2.right >= rect1.left
                        && rect2.left <= rect1.right;
        }

        throw new IllegalArgumentException("direction must be one of "
                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Returns whether <code>rect2</code> lies in the <code>direction</code> of <code>rect1</code>.
     *
     * @return boolean
     */
    public static boolean isInDirection(int direction, Rect rect1, Rect rect2) {
        switch (direction) {
            case View.FOCUS_LEFT:
            // rect2 must end before rect1's right edge and start strictly left of rect1's left
            // edge. The other directions mirror this on their own axis.
            return (rect1.right > rect2.right || rect1.left >= rect2.right) && rect1.left > rect2.left;
            case View.FOCUS_RIGHT:
            return (rect1.left < rect2.left || rect1.right <= rect2.left) && rect1.right < rect2.right;
            case View.FOCUS_UP:
            return (rect1.bottom > rect2.bottom || rect1.top >= rect2.bottom) && rect1.top > rect2.top;
            case View.FOCUS_DOWN:
            return (rect1.top < rect2.top || rect1.bottom <= rect2.top) && rect1.bottom < rect2.bottom;
        }

        throw new IllegalArgumentException("direction must be one of "
               + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Returns the gap distance between two rectangles in the given direction; if they overlap, returns 0.
     *
     * @return Distance between the two rectangles
     */
    public static int getGapDistance(int direction, Rect destBound, Rect focusBound) {
        int resultGap = 0;
        switch (direction) {
            case View.FOCUS_LEFT:
                resultGap = destBound.left - focusBound.right;
                break;
            case View.FOCUS_RIGHT:
                resultGap = focusBound.left - destBound.right;
                break;
            case View.FOCUS_UP:
                resultGap = destBound.top - focusBound.bottom;
                break;
            case View.FOCUS_DOWN:
                resultGap = focusBound.top - destBound.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Overlap gives a negative difference, which is clamped to 0. Example, FOCUS_LEFT:
        // destBound.left 100 and focusBound.right 80 give 20, while focusBound.right 120 gives 0.
        return Math.max(0, resultGap);
    }


    /**
     * Returns the distance between the two centers across the direction of travel: vertical
     * centers for left and right, horizontal centers for up and down. Halving truncates. Tops 0
     * and 20 with height 10 give |5 - 25| = 20.
     */
    public static int getCenterDistance(int direction, Rect destBound, Rect focusBound) {
        switch (direction) {
            case View.FOCUS_RIGHT:
            case View.FOCUS_LEFT:
                return Math.abs((destBound.top + destBound.height() / 2) - (focusBound.top + focusBound.height() / 2));
            case View.FOCUS_DOWN:
            case View.FOCUS_UP:
                return Math.abs((destBound.left + destBound.width() / 2) - (focusBound.left + focusBound.width() / 2));
        }

        throw new IllegalArgumentException("direction must be one of "
                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

}
