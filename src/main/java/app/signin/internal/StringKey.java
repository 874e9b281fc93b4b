/*
 * Client options keyed by one string and compared by value; EMPTY wraps a null string.
 */
package app.signin.internal;

import app.api.ClientOptions;

import java.util.Arrays;

public final class StringKey implements ClientOptions
{
    public static final StringKey EMPTY = new StringKey(null);

    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof StringKey)) {
            return false;
        }
        StringKey other = (StringKey) obj;
        return Equality.areEqual(value, other.value);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null value gives 31 and any other value gives 31 plus
        // its own hashCode.
        return Arrays.hashCode(new Object[]{value});
    }
}
