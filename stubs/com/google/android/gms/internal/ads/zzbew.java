// Stand-in for Google Mobile Ads' Custom Tabs helper: the browser session it has bound, if any,
// and the unbinding from an activity.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.browser.TabsSession;

public final class zzbew {
    private TabsSession session;

    /** The bound session, or null when none is bound. */
    public TabsSession zza() {
        return session;
    }

    /** Unbinds from the activity; later tabs open without a session. */
    public void zzf(Activity activity) {
        session = null;
    }
}
