/*
 * Checks an argument and hands it back, so a call can wrap the value where it is used.
 */
package common;

/** Argument checks that return the checked value. */
public final class Validation {

    private Validation() {
    }

    public static String checkNotEmpty(final String value) {
        // Only null and the zero-length string fail; a string of spaces passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(final T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
