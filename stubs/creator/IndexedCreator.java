// Stand-in for an R8-merged Parcelable.Creator of Google Play services' auth parcelables: kind 29
// reads an AccountInfo.
package creator;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import auth.parcel.AccountInfo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int accountType = 0;
        String accountName = null;
        Account account = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: accountType = SafeParcelReader.readInt(parcel, header); break;
                case 3: accountName = SafeParcelReader.createString(parcel, header); break;
                case 4: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountInfo(versionCode, accountType, accountName, account);
    }

    @Override
    public Object[] newArray(int size) {
        return new AccountInfo[size];
    }
}
