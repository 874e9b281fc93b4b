/*
 * Parcelable request carrying a version, an account accessor binder, a StatusResult and two flags.
 * Equality looks at the callbacks and at the accessor each binder resolves to, not at the version
 * or the flags, and writeToParcel stores all five fields as numbered entries.
 */
package app.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.StatusResult;
import app.creators.CreatorTable;
import app.parcel.ParcelableBase;
import app.support.ParcelWriter;

public final class ResolveAccountRequest extends ParcelableBase
{
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new CreatorTable(10);
    public final int version;
    public final IBinder binder;
    public final StatusResult callbacks;
    public final boolean allowReuse;
    public final boolean fromServiceBinder;

    public ResolveAccountRequest(int version, IBinder binder, StatusResult callbacks, boolean allowReuse, boolean fromServiceBinder)
    {
        this.version = version;
        this.binder = binder;
        this.callbacks = callbacks;
        this.allowReuse = allowReuse;
        this.fromServiceBinder = fromServiceBinder;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveAccountRequest)) {
            return false;
        }
        ResolveAccountRequest other = (ResolveAccountRequest) obj;
        // callbacks is dereferenced here, so it must be non-null on this object; a mismatch falls
        // through to false.
        if (callbacks.equals(other.callbacks)) {
            AccountAccessor accessor = null;
            IBinder callbackBinder = binder;
            AccountAccessor thisAccessor;
            // A null binder maps to a null accessor.
            if (callbackBinder == null) {
                thisAccessor = null;
            } else {
                // An in-process binder returns its local interface object directly; a remote one
                // is wrapped in a new AccessorProxy.
                IInterface queryLocalInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (queryLocalInterface instanceof AccountAccessor) {
                    thisAccessor = (AccountAccessor) queryLocalInterface;
                } else {
                    thisAccessor = new AccessorProxy(callbackBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                }
            }

            IBinder otherBinder = other.binder;
            // Same conversion for the other request's binder; accessor stays null when that binder
            // is null.
            if (otherBinder != null) {
                IInterface queryLocalInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (queryLocalInterface instanceof AccountAccessor) {
                    accessor = (AccountAccessor) queryLocalInterface;
                } else {
                    accessor = new AccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                }
            }

            // Remote binders each get a fresh proxy here, so the outcome for them depends on how
            // Equality.areEqual treats two AccessorProxy objects.
            if (Equality.areEqual(thisAccessor, accessor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        int header = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeCompactInt(out, 1, 4);
        out.writeInt(version);
        // Entry 2 is the binder itself, not the resolved accessor.
        ParcelWriter.writeStrongBinder(out, 2, binder);
        ParcelWriter.writeParcelable(out, 3, callbacks, flags);
        ParcelWriter.writeCompactInt(out, 4, 4);
        // Booleans are stored as ints, 1 for true and 0 for false, each behind a 4-byte entry
        // header.
        out.writeInt(allowReuse ? 1 : 0);
        ParcelWriter.writeCompactInt(out, 5, 4);
        out.writeInt(fromServiceBinder ? 1 : 0);
        ParcelWriter.finishHeader(out, header);
    }
}
