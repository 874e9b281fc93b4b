package settingsdata;

/** The app's crash-reporting settings, fetched at startup. */
public final class AppSettings {
}
