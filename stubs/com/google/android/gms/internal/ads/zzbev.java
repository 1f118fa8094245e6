// Stand-in for Google Mobile Ads' Custom Tabs callback: run once the Custom Tabs service is bound.
package com.google.android.gms.internal.ads;

public interface zzbev {
    void zza();
}
