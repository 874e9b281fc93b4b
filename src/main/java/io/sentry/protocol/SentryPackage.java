/*
 * An immutable name and version pair with value equality, so a package added twice counts once in
 * a set.
 */
package io.sentry.protocol;

import java.util.Objects;

/** A package of the SDK, equal by name and version. */
public final class SentryPackage {

    public final String name;
    public final String version;

    public SentryPackage(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        // The same name with a different version compares unequal, so a set keeps both.
        return other instanceof SentryPackage && name.equals(((SentryPackage) other).name)
                && version.equals(((SentryPackage) other).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
