/*
 * An immutable key that pairs a drop reason with a data category, so that counts can be kept per
 * pair in a hash map.
 */
package io.sentry.clientreport;

import java.util.Objects;

/** Key of a client-report counter, equal by reason and category. */
public final class c_2 {

    public final String reason;
    public final String category;

    public c_2(String reason, String category) {
        this.reason = reason;
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && reason.equals(((c_2) other).reason)
                && category.equals(((c_2) other).category);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys land in the same bucket.
        return Objects.hash(reason, category);
    }
}
