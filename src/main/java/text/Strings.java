/*
 * Joins two strings; Java writes a null argument as the text null.
 */
package text;

public final class Strings {

    public static String concat(final String first, final String second) {
        return first + second;
    }
}
