// Stand-in for Google Mobile Ads' AdView (the banner view): an empty view that loads a plain ad
// without a network and tells its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, () -> listener.onAdLoaded(), error -> listener.onAdFailedToLoad(error));
    }

    /** The banner is on screen while the view is visible; the log tells when it shows or hides. */
    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility() && isAttachedToWindow()) {
            Log.i("AdView", visibility == VISIBLE ? "banner shown" : "banner hidden");
        }
        super.setVisibility(visibility);
    }

    /** A plain ad holds nothing to free; a later loadAd loads a new one. */
    public void release() {
    }
}
