// Stand-in for a Google Mobile Ads internal overlay event listener.
package com.google.android.gms.internal.ads;

public interface zzfvd {
    void zza(zzfvc event);
}
