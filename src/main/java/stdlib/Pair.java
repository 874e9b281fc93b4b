/*
 * Holds two values, either of which may be null, with equality and hashing computed from both in
 * order.
 */
package stdlib;

import java.io.Serializable;

import intrinsics.Preconditions;

public final class Pair implements Serializable {

    public final Object first;
    public final Object second;

    public Pair(final Object first, final Object second) {

        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object other) {

        // The identity check returns early before any field comparison.
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;
        final Pair pair = (Pair) other;
        if (!Preconditions.areEqual(first, pair.first)) return false;
        return Preconditions.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {

        // A null component hashes as 0. For example, component hashes 2 and 3 give 31 * 2 + 3 =
        // 65, and swapping them gives 31 * 3 + 2 = 95, so order matters.
        final int firstHash = first == null ? 0 : first.hashCode();
        final int secondHash = (second == null) ? 0 : second.hashCode();
        return (31 * firstHash) + secondHash;
    }

    @Override
    public String toString() {

        return "(" + first + ", " + second + ')';
    }
  
}
