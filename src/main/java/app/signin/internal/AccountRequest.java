/*
 * Parcelable holding a version, an account, an int of flags and a signed-in account, written as
 * four numbered entries; reading back goes through the shared CreatorTable.
 */
package app.signin.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.creators.CreatorTable;
import app.parcel.ParcelableBase;
import app.support.ParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest extends ParcelableBase
{
    public static final Parcelable.Creator<AccountRequest> CREATOR = new CreatorTable(9);
    public final int version;
    public final Account account;
    public final int flags;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int version, Account account, int flags, GoogleSignInAccount signInAccount)
    {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // Fields are written as numbered entries inside a length-prefixed block.
        int header = ParcelWriter.beginHeader(out, 20293);
        // Each int entry declares a 4-byte payload in its header and then writes the int itself.
        ParcelWriter.writeCompactInt(out, 1, 4);
        out.writeInt(version);
        ParcelWriter.writeParcelable(out, 2, account, flags);
        ParcelWriter.writeCompactInt(out, 3, 4);
        // The parameter flags shadows the field, so this.flags is the stored value while plain
        // flags is the parcel write flag passed on to nested parcelables.
        out.writeInt(this.flags);
        ParcelWriter.writeParcelable(out, 4, signInAccount, flags);
        ParcelWriter.finishHeader(out, header);
    }
}
