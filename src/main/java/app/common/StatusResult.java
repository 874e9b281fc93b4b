/*
 * An immutable status code and optional message that round-trips through a Parcel: writeToParcel
 * lays out int field 1 and string field 2, and the kind-12 CreatorTable held in CREATOR reads them
 * back into the constructor.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.CreatorTable;
import app.parcel.ParcelableBase;
import app.signin.internal.Equality;
import app.support.ParcelWriter;

import java.util.Arrays;

/** The outcome of a remote call: a status code and an optional message. */
public final class StatusResult extends ParcelableBase {

    public static final Parcelable.Creator<StatusResult> CREATOR = new CreatorTable(12);
    public final int statusCode;
    public final String statusMessage;

    public StatusResult(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StatusResult && statusCode == ((StatusResult) obj).statusCode
                && Equality.areEqual(statusMessage, ((StatusResult) obj).statusMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so results that are equal, including
        // ones with null messages, get the same hash.
        return Arrays.hashCode(new Object[]{statusCode, statusMessage});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginHeader(out, 20293);
        // Field 1 is the code and field 2 the message; CreatorTable kind 12 passes slot 1 and slot
        // 2 to the constructor in that order, so the ids must stay as they are.
        ParcelWriter.writeCompactInt(out, 1, 4);
        out.writeInt(statusCode);
        ParcelWriter.writeString(out, 2, statusMessage);
        ParcelWriter.finishHeader(out, header);
    }
}
