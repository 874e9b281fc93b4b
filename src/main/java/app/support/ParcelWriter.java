package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Write utilities for serialization of common data structures to
 * {@link Parcel}.
 */
public abstract class ParcelWriter {

    /**
     * Write a {@link Bundle} object.
     *
     * @param out Parcel to write into.
     * @param position Field position at which to write.
     * @param val Bundle to write.
     */
    public static void writeBundle(Parcel out, int position, Bundle val) {
        // A null value writes nothing, not even a header, so the field is absent from the parcel.
        // Every writer below follows this rule except writeCompactInt.
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);
        out.writeBundle(val);
        finishHeader(out, offset);
    }

    /**
     * Write a byte array.
     *
     * @param out Parcel to write into.
     * @param position Field position at which to write.
     * @param val array to write.
     */
    public static void writeByteArray(Parcel out, int position, byte[] val) {
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);
        out.writeByteArray(val);
        finishHeader(out, offset);
    }

    /**
     * Write a {@link IBinder} reference.
     *
     * @param out Parcel to write into.
     * @param position Field position at which to write.
     * @param val Reference to binder.
     */
    public static void writeStrongBinder(Parcel out, int position, IBinder val) {
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);
        out.writeStrongBinder(val);
        finishHeader(out, offset);
    }

    /**
     * Write a parcelable reference.
     *
     * @param out Parcel to write into.
     * @param position Field position at which to write.
     * @param val Reference to parcelable.
     */
    public static void writeParcelable(Parcel out, int position, Parcelable val, int parcelableFlags) {
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);
        val.writeToParcel(out, parcelableFlags);
        finishHeader(out, offset);
    }

    /**
     * Write a String value as the field {@code position}.
     *
     * @param out Parcel to write into.
     * @param position Field position at which to write.
     * @param val String to write.
     */
    public static void writeString(Parcel out, int position, String val) {
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);
        out.writeString(val);
        finishHeader(out, offset);
    }

    /**
     * Write a String array as the field {@code position}.
     *
     * @param out Parcel to write into.
     * @param position Field position at which to write.
     * @param val Array to write.
     */
    public static void writeStringArray(Parcel out, int position, String[] val) {
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);
        out.writeStringArray(val);
        finishHeader(out, offset);
    }

    /**
     * Write an array of parcelables, each preceded by a presence flag and its size.
     */
    public static void writeParcelableArray(Parcel out, int position, Parcelable[] val,
            int parcelableFlags) {
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);
        final int N = val.length;
        out.writeInt(N);
        for (int i=0; i<N; i++) {
            Parcelable item = val[i];
            if (item != null) {
                final int parcelableOffset = out.dataPosition();
                // This 1 is a placeholder that is overwritten below with the item's byte length. A
                // present item is therefore preceded by one int, its size, and a null item by 0.
                out.writeInt(1);
                final int start = out.dataPosition();
                item.writeToParcel(out, parcelableFlags);
                final int end = out.dataPosition();
                // Jump back to patch the size, then return to the end so the next item is appended
                // after this one.
                out.setDataPosition(parcelableOffset);
                out.writeInt(end - start);
                out.setDataPosition(end);
            } else {
                out.writeInt(0);
            }
        }
        finishHeader(out, offset);
    }

    /**
     * Write a list of parcelables, each preceded by a presence flag and its size.
     *
     * @param out Parcel to write into.
     * @param position Field position at which to write.
     * @param val List to write.
     */
    public static void writeParcelableList(Parcel out, int position,
            List val) {
        if (val == null) {
            return;
        }

        final int offset = beginHeader(out, position);

        final int N = val.size();
        out.writeInt(N);
        for (int i=0; i<N; i++) {
            // An element that is not a Parcelable throws ClassCastException after the header and
            // count are already written.
            Parcelable item = (Parcelable) val.get(i);
            if (item != null) {
                final int parcelableOffset = out.dataPosition();
                out.writeInt(1);
                final int start = out.dataPosition();
                // Items are always written with flags 0, because this method has no flags
                // parameter as writeParcelableArray does.
                item.writeToParcel(out, 0);
                final int end = out.dataPosition();
                out.setDataPosition(parcelableOffset);
                out.writeInt(end - start);
                out.setDataPosition(end);
            } else {
                out.writeInt(0);
            }
        }

        finishHeader(out, offset);
    }

    /**
     * Write the header of a field: the field ID with 0xFFFF in the upper bits,
     * followed by a size placeholder. The value returned is the data position
     * after the header and must be passed back to
     * {@link #finishHeader(Parcel, int)} to fill in the size.
     *
     * @param out The parcel in which to write the header.
     * @param position The field ID of the data being written.
     * @return Returns the token to give to
     * {@link #finishHeader(Parcel, int)}.
     */
    public static int beginHeader(Parcel out, int position) {
        // The position must fit in 16 bits, or its high bits are lost under the 0xFFFF marker. For
        // position 3 the word is 0xFFFF0003.
        out.writeInt(0xFFFF0000 | position);
        // This is the size placeholder that finishHeader fills in; the returned offset points just
        // past it.
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Fill in the size of a field started by {@link #beginHeader(Parcel, int)},
     * using the current data position.
     */
    public static void finishHeader(Parcel out, int offset) {
        final int end = out.dataPosition();
        // offset - 4 is the size placeholder. Example: header at 0, payload from 8 to 20, so 12 is
        // written at 4.
        out.setDataPosition(offset - 4);
        out.writeInt(end - offset);
        out.setDataPosition(end);
    }

    /**
     * Write a field whose value is stored in the upper 16 bits of its header.
     */
    public static void writeCompactInt(Parcel out, int position, int val) {
        // No size word follows. Only the low 16 bits of val survive the shift: val 5 at position 3
        // gives 0x00050003. A val whose low 16 bits are all ones yields the same marker that
        // beginHeader writes.
        out.writeInt((val << 16) | position);
    }

}
