// Stand-in for a Google Mobile Ads internal module provider: provides the application Context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzciq implements zzhjm {
    private final Context context;

    public zzciq(Context context) {
        this.context = context;
    }

    @Override
    public Object zzb() {
        return context;
    }
}
