/*
 * Gives network code the measurement scheduler and reads a connection's whole response body.
 */
package analytics;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** The network side of measurement: uploads run and report on its scheduler. */
public final class ServiceHost {

    public final MeasurementImpl measurement;

    public ServiceHost(final MeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public TaskQueue getScheduler() {
        return measurement.scheduler;
    }

    /**
     * getInputStream throws IOException on an HTTP error status, so only successful bodies are
     * read. try-with-resources closes the stream either way.
     */
    public static byte[] readResponse(final HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
