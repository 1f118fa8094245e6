// Stand-in for Google Mobile Ads' internal flag list: zzlg guards the overlay token update (off
// unless set).
package com.google.android.gms.internal.ads;

import services.AdsFlags;

public final class zzbdz {
    private zzbdz() {
    }

    public static final AdsFlags.Flag zzlg = new AdsFlags.Flag(Boolean.FALSE);
}
