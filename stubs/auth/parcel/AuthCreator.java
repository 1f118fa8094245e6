// Stand-in for an R8-merged Parcelable.Creator of Google Play services' auth parcelables: kind 0
// reads a ParcelableList.
package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AuthCreator implements Parcelable.Creator {
    public final int kind;

    public AuthCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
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

    @Override
    public Object[] newArray(int size) {
        return new ParcelableList[size];
    }
}
