// Stand-in for a Google Mobile Ads internal provider (Dagger Provider): zzb() gives its value.
package com.google.android.gms.internal.ads;

public interface zzhjm {
    Object zzb();
}
