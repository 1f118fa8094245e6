// Stand-in for the R8-merged Parcelable.Creator of Google Play services' auth proxy parcelables:
// kind 21 reads a ProxyRequest, kind 22 a PendingIntentResult.
package creators;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.PendingIntentResult;
import app.ipc.ProxyRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
        return kind == 21 ? new ProxyRequest[size] : new PendingIntentResult[size];
    }
}
