/*
 * An immutable style for the status and navigation bars. The constructor copies its seven
 * arguments straight into final fields with no checks or defaults, so a null passed in stays null.
 */
package systemui;

/** The system bars' style: colours and contrast flags stay null when not given, brightness 0. */
public final class SystemUiStyle {

    public final Integer statusBarColor;
    /**
     * Holds the code Brightness.fromValue returns, 1 for light or 2 for dark. Because the field is
     * an int, an absent value is 0 rather than null.
     */
    public final int statusBarIconBrightness;
    public final Boolean systemStatusBarContrastEnforced;
    public final Integer systemNavigationBarColor;
    /**
     * Uses the same coding as statusBarIconBrightness: 0, 1 or 2.
     */
    public final int systemNavigationBarIconBrightness;
    public final Integer systemNavigationBarDividerColor;
    public final Boolean systemNavigationBarContrastEnforced;

    public SystemUiStyle(final Integer statusBarColor, final int statusBarIconBrightness,
            final Boolean systemStatusBarContrastEnforced, final Integer systemNavigationBarColor,
            final int systemNavigationBarIconBrightness, final Integer systemNavigationBarDividerColor,
            final Boolean systemNavigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
        this.systemNavigationBarColor = systemNavigationBarColor;
        this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
        this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
        this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
    }
}
