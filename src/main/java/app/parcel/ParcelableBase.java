package app.parcel;

import android.os.Parcelable;

/** A parcelable with no special contents such as file descriptors. */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
