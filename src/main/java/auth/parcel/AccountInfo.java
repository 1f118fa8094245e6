/*
 * Holds one account reference as a safe-parcelable object: a version code, an integer type, a name
 * and an Android Account. When no Account is passed but the name is non-empty, the constructor
 * builds one with the type "com.google". writeToParcel writes the four fields under the ids noted
 * on each field, inside one object header.
 */
package auth.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new ParcelCreator(29);
    public final int accountType; // 2
    public final Account account; // 4
    public final String accountName; // 3
    public final int versionCode; // 1

    public AccountInfo(int versionCode, int accountType, String accountName, Account account) {
        this.versionCode = versionCode;
        this.accountType = accountType;
        this.accountName = accountName;
        // A passed Account always wins. With a null account and the name "a@b", the field becomes
        // Account("a@b", "com.google"). With a null or empty name it stays null.
        if (account != null || TextUtils.isEmpty(accountName)) {
            this.account = account;
        } else {
            this.account = new Account(accountName, "com.google");
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is what finishObjectHeader needs to patch in the total
        // length, so the two calls must enclose every field write.
        int start = SafeParcelWriter.beginObjectHeader(20293, parcel);
        // The header gives field id 1 a fixed 4-byte size, and the raw int follows it.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.accountType);
        SafeParcelWriter.writeString(parcel, 3, this.accountName, false);
        // The false flag skips writing anything when the account is null rather than writing a
        // null marker.
        SafeParcelWriter.writeParcelable(parcel, 4, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(start, parcel);
    }
}
