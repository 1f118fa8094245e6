// Stand-in for Google Mobile Ads' Custom Tabs helper: the browser session it has bound, and the
// unbinding from an activity. No Custom Tabs service runs here, so no session is ever bound.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsSession;

public final class zzbew {
    /** The bound session, or null when none is bound (always, here). */
    public CustomTabsSession zza() {
        return null;
    }

    /** Unbinds from the activity; nothing is bound here. */
    public void zzf(Activity activity) {
    }
}
