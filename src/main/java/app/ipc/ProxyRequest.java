/*
 * Describes an outbound request made of a URL, an int method, a long timeout, a body and extras.
 * It serializes these into a Parcel in SafeParcel layout under field ids 1 to 5, with the version
 * under 1000.
 */
package app.ipc;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ParcelCreator(21);
    public final byte[] body;
    public final Bundle extras;
    public final String url;
    public final int method;
    public final long timeout;
    public final int version;

    public ProxyRequest(int version, String url, int method, long timeout, byte[] body, Bundle extras) {
        this.version = version;
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.body = body;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Only url and method are printed, and timeout, body and extras are left out, e.g.
        // ProxyRequest[ url: x, method: 1 ].
        sb.append("ProxyRequest[ url: ").append(this.url).append(", method: ").append(this.method).append(" ]");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 1, this.url, false);
        SafeParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.method);
        // Size 8 matches the long timeout. A size of 4 here would put every later field header at
        // the wrong offset.
        SafeParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(this.timeout);
        SafeParcelWriter.writeByteArray(dest, 4, this.body, false);
        SafeParcelWriter.writeBundle(dest, 5, this.extras, false);
        // Version goes last, under id 1000, apart from the payload ids.
        SafeParcelWriter.writeHeader(dest, 1000, 4);
        dest.writeInt(this.version);
        SafeParcelWriter.finishObjectHeader(header, dest);
    }
}
