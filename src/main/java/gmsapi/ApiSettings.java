package gmsapi;

/** Settings of an API client; DEFAULT is the plain one. */
public final class ApiSettings {

    public static final ApiSettings DEFAULT = new ApiSettings();
}
