// Stand-in for a Google Mobile Ads internal module provider: provides the ad config.
package com.google.android.gms.internal.ads;

import transform.AdConfig;

public final class zzcjc implements zzhjm {
    private final AdConfig config;

    public zzcjc(AdConfig config) {
        this.config = config;
    }

    @Override
    public Object zzb() {
        return config;
    }
}
