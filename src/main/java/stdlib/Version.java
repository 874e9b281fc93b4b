/*
 * Represents the single fixed version 1.9.24, packed into one int so comparisons reduce to integer
 * arithmetic. Each component takes one byte: major shifted 16 bits, minor 8 bits, patch unshifted.
 */
package stdlib;

public final class Version implements Comparable {

    public static final Version CURRENT = new Version();

    public Version() {

        // Each component must lie in 0 to 255 so that it fits its byte without spilling into its
        // neighbour.
        if (!(new ranges.IntStepRange(0, 255, 1).contains(1) && (new ranges.IntStepRange(0, 255, 1).contains(9) && new ranges.IntStepRange(0, 255, 1).contains(24))))
            throw new IllegalArgumentException("Version components are out of range: 1.9.24");

        // 1 << 16 is 65536 and 9 << 8 is 2304, so encoded is 65536 + 2304 + 24 = 67864.
        encoded = ((1 << 16) + ((9 << 8) + 24));
    }

    public final int encoded;

    @Override
    public int compareTo(final Object other) {

        // Both encodings are non-negative and below 2^24, so the subtraction cannot overflow, and
        // its sign orders the versions.
        return encoded - ((Version) other).encoded;
    }

    @Override
    public boolean equals(final Object other) {

        if (this == other) return true;
        if (!(other instanceof Version)) return false;
        if (encoded != ((Version) other).encoded) return false;
        return true;
    }

    @Override
    public int hashCode() {

        return encoded;
    }

    @Override
    public String toString() {

        return "1.9.24";
    }
  
}
