/*
 * Drop reasons, each carrying the lowercase string that getReason returns, such as "sample_rate"
 * for SAMPLE_RATE.
 */
package io.sentry.clientreport;

/** Why an event was dropped. */
public enum e_2 {
    QUEUE_OVERFLOW("queue_overflow"), NETWORK_ERROR("network_error"), SAMPLE_RATE("sample_rate"), BEFORE_SEND("before_send");

    private final String reason;

    e_2(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
