// Stand-in for the R8-merged Parcelable.Creator of Google Play services' auth parcelables: kind 0
// reads a ParcelableList, kind 21 a ProxyRequest, kind 22 a PendingIntentResult, kind 29 an
// AccountInfo.
package creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.PendingIntentResult;
import app.ipc.ProxyRequest;

import auth.parcel.AccountInfo;
import auth.parcel.ParcelableList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Bundle extras = null;
        byte[] bytes = null;
        if (kind == 0) {
            ArrayList items = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: items = SafeParcelReader.createParcelableList(parcel, header, ParcelableList.class.getClassLoader()); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ParcelableList(version, items);
        }
        if (kind == 29) {
            int accountType = 0;
            String accountName = null;
            Account account = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: accountType = SafeParcelReader.readInt(parcel, header); break;
                    case 3: accountName = SafeParcelReader.createString(parcel, header); break;
                    case 4: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountInfo(version, accountType, accountName, account);
        }
        if (kind == 21) {
            String url = null;
            int method = 0;
            long timeout = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: url = SafeParcelReader.createString(parcel, header); break;
                    case 2: method = SafeParcelReader.readInt(parcel, header); break;
                    case 3: timeout = SafeParcelReader.readLong(parcel, header); break;
                    case 4: bytes = SafeParcelReader.createByteArray(parcel, header); break;
                    case 5: extras = SafeParcelReader.createBundle(parcel, header); break;
                    case 1000: version = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ProxyRequest(version, url, method, timeout, bytes, extras);
        }
        int statusCode = 0;
        int resultCode = 0;
        PendingIntent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: statusCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                case 3: resultCode = SafeParcelReader.readInt(parcel, header); break;
                case 4: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 5: bytes = SafeParcelReader.createByteArray(parcel, header); break;
                case 1000: version = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PendingIntentResult(version, statusCode, intent, resultCode, extras, bytes);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0: return new ParcelableList[size];
            case 29: return new AccountInfo[size];
            case 21: return new ProxyRequest[size];
            default: return new PendingIntentResult[size];
        }
    }
}
