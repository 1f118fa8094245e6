// Stand-in for Google Mobile Ads' internal future callback: zzb on success, zza on failure.
package com.google.android.gms.internal.ads;

public interface zzgea {
    void zzb(Object result);

    void zza(Throwable failure);
}
