/*
 * Carries a status code, an optional PendingIntent, a result code, an extras Bundle and a byte
 * array through a Parcel in SafeParcel layout. The constructor fills every field, and
 * writeToParcel writes each one under a fixed field id.
 */
package app.ipc;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentResult extends AbstractSafeParcelable {
    /**
     * Reading goes through this creator, so the field ids and sizes written below must stay in
     * step with it.
     */
    public static final Parcelable.Creator<PendingIntentResult> CREATOR = new ParcelCreator(22);
    public final byte[] data;
    public final Bundle extras;
    public final PendingIntent intent;
    public final int resultCode;
    public final int statusCode;
    public final int version;

    public PendingIntentResult(int version, int statusCode, PendingIntent intent, int resultCode, Bundle extras, byte[] data) {
        this.version = version;
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.extras = extras;
        this.data = data;
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(20293, dest);
        // Header size 4 announces the int written on the next line, so the two calls must stay
        // adjacent.
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.statusCode);
        // With false, a null intent, extras or data is left out of the parcel instead of being
        // written as null.
        SafeParcelWriter.writeParcelable(dest, 2, this.intent, flags, false);
        SafeParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.resultCode);
        SafeParcelWriter.writeBundle(dest, 4, this.extras, false);
        SafeParcelWriter.writeByteArray(dest, 5, this.data, false);
        SafeParcelWriter.writeHeader(dest, 1000, 4);
        dest.writeInt(this.version);
        SafeParcelWriter.finishObjectHeader(header, dest);
    }
}
