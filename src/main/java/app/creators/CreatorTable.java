/*
 * Rebuilds parcelled request and status objects. createFromParcel checks the object header, then
 * reads each field's header: the id is in the low 16 bits, and the size is in the high 16 bits, or
 * in a following int when those bits are 0xFFFF. Each value is stored in a slot by its id, and the
 * slots of this kind are then passed to the matching constructor. Nested StatusResult, Account and
 * GoogleSignInAccount values are read by their own creators, and newArray picks the array type by
 * the same kind.
 */
package app.creators;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.StatusResult;
import app.signin.internal.AccountRequest;
import app.signin.internal.ResolveAccountRequest;
import app.signin.internal.ServiceRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Reads back what writeToParcel wrote in ParcelWriter's layout: kind 9 AccountRequest, 10
 * ResolveAccountRequest, 11 ServiceRequest, 12 StatusResult.
 */
public final class CreatorTable implements Parcelable.Creator {

    public final int kind;

    public CreatorTable(int kind) {
        this.kind = kind;
    }

    public static void writeTo(Parcelable parcelable, Parcel parcel, int flags) {
        parcelable.writeToParcel(parcel, flags);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int header = in.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // end is where the whole object stops; the loop reads field headers until the data
        // position reaches it.
        int end = end(in, header);
        Object[] fields = new Object[6];
        while (in.dataPosition() < end) {
            header = in.readInt();
            int id = header & 0xFFFF;
            int next = end(in, header);
            // Slots hold ids 0 to 5; a field with a larger id is left unread and is passed over by
            // the jump to next.
            if (id > 5) {
                // An unknown field is skipped.
            } else if (header >>> 16 != 0xFFFF) {
                // A size in the header itself marks an int field.
                fields[id] = in.readInt();
            } else if (kind == 10 && id == 2) {
                fields[id] = in.readStrongBinder();
            } else if (kind > 10) {
                fields[id] = in.readString();
            } else {
                fields[id] = (kind == 10 ? StatusResult.CREATOR : id == 2 ? Account.CREATOR : GoogleSignInAccount.CREATOR).createFromParcel(in);
            }
            // Moving to next, instead of relying on how much the reader consumed, keeps the
            // following header aligned for skipped fields and nested objects alike.
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        switch (kind) {
            case 9:
                return new AccountRequest(num(fields[1]), (Account) fields[2], num(fields[3]), (GoogleSignInAccount) fields[4]);
            case 10:
                return new ResolveAccountRequest(num(fields[1]), (IBinder) fields[2], (StatusResult) fields[3], num(fields[4]) != 0, num(fields[5]) != 0);
            case 11:
                return new ServiceRequest(num(fields[1]), (String) fields[2]);
            default:
                return new StatusResult(num(fields[1]), (String) fields[2]);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 9 ? new AccountRequest[size] : kind == 10 ? new ResolveAccountRequest[size]
                : kind == 11 ? new ServiceRequest[size] : new StatusResult[size];
    }

    // Reads the size word where the header has none; returns where the field ends.
    private static int end(Parcel in, int header) {
        // For header 0x00040001 the high half is 4, so the size is 4 and the id is 1. For
        // 0xFFFF0002 the size is the next int, read here, and the returned end counts from after
        // that int.
        int size = header >>> 16 != 0xFFFF ? header >>> 16 : in.readInt();
        return in.dataPosition() + size;
    }

    // An absent int field reads as 0.
    private static int num(Object value) {
        return value == null ? 0 : (Integer) value;
    }
}
