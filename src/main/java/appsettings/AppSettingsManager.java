package appsettings;

/** Handed to the permission handler with its managers; the handler opens the settings itself. */
public final class AppSettingsManager {
}
