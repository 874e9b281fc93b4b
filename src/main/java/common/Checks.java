package common;

public final class Checks {

    private Checks() {
    }

    /** Throws IllegalArgumentException with the message when the value is null. */
    public static <T> T requireNonNull(String message, T value) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
