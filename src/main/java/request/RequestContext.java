package request;

import io.sentry.j1_2;

import java.util.Optional;
import java.util.function.Supplier;

/** What a logging request is built from, and the sink it is logged to. */
public final class RequestContext {

    /** The system locale tags, read once. */
    public static LocaleStrings cachedLocales;

    public final String appName;
    public final String appVersion;
    public final Optional<String> versionOverride;
    public final Supplier<String> versionSource;
    public final Object settings;
    public final LogSink logSink;

    public RequestContext(String appName, String appVersion, Optional<String> versionOverride,
            Supplier<String> versionSource, Object settings, LogSink logSink) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.versionOverride = versionOverride;
        this.versionSource = versionSource;
        this.settings = settings;
        this.logSink = logSink;
    }

    public interface LogSink {
        /** Takes a kind 18 handler whose r holds the request options. */
        void log(j1_2 record);
    }
}
