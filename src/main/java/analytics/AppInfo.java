package analytics;

/** The app an analytics call is made for. */
public final class AppInfo {

    public final String packageName;
    public final String appId;

    public AppInfo(final String packageName, final String appId) {
        this.packageName = packageName;
        this.appId = appId;
    }
}
