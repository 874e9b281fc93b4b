/*
 * A request naming a service id and a calling package, written as int field 1 and string field 2
 * and read back by the kind-11 CreatorTable.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.CreatorTable;
import app.parcel.ParcelableBase;
import app.support.ParcelWriter;

/** Asks the service broker for one service on behalf of a calling package. */
public final class ServiceRequest extends ParcelableBase {

    public static final Parcelable.Creator<ServiceRequest> CREATOR = new CreatorTable(11);
    public final int serviceId;
    public final String callingPackage;

    public ServiceRequest(int serviceId, String callingPackage) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field ids must match what CreatorTable kind 11 passes to the constructor: id 1
        // becomes serviceId and id 2 becomes callingPackage.
        int header = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeCompactInt(out, 1, 4);
        out.writeInt(serviceId);
        ParcelWriter.writeString(out, 2, callingPackage);
        ParcelWriter.finishHeader(out, header);
    }
}
