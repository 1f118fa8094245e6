/*
 * Wraps a list of parcelable items together with a version number and writes both in safe-parcel
 * form. The version goes under field 1 and the list goes under field 2 as a typed list. The list
 * reference is final and checked in the constructor, so it is non-null for the object's whole
 * life.
 */
package auth.parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import creators.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator(0);
    public final List items; // 2
    public final int version; // 1

    public ParcelableList(int version, ArrayList items) {
        this.version = version;
        // A null list makes construction fail at once, which guarantees writeToParcel never sees a
        // null list.
        Preconditions.checkNotNull(items);
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Each element is written through its own writeToParcel. Because items cannot be null, the
        // false null-handling flag never comes into play.
        SafeParcelWriter.writeTypedList(parcel, 2, this.items, false);
        SafeParcelWriter.finishObjectHeader(start, parcel);
    }
}
