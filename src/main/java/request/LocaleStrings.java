/*
 * Exposes a prefix of an array as an unmodifiable List. get and size use count, not the array
 * length. AbstractList's defaults make add, set and remove throw UnsupportedOperationException.
 */
package request;

import java.util.AbstractList;

/** A read-only list of the first count tags. */
public final class LocaleStrings extends AbstractList<Object> {

    public static final LocaleStrings EMPTY = new LocaleStrings(0, new Object[0]);

    private final int count;
    private final Object[] tags;

    public LocaleStrings(int count, Object[] tags) {
        this.count = count;
        this.tags = tags;
    }

    @Override
    public Object get(int index) {
        // Bounds come from count alone: with count 2 over a five-element array, get(2) throws even
        // though tags[2] exists.
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return tags[index];
    }

    @Override
    public int size() {
        return count;
    }
}
