// Stand-in for Google Mobile Ads' AdView (the banner view): an empty view that loads a plain ad
// without a network and tells its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Answers on the main thread, as a network load would. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id"));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** The banner is on screen while the view is visible; the log tells when it shows or hides. */
    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility() && isAttachedToWindow()) {
            Log.i("AdView", visibility == VISIBLE ? "banner shown" : "banner hidden");
        }
        super.setVisibility(visibility);
    }

    /** Drops the ad shown; a later loadAd loads a new one. */
    public void release() {
        loaded = false;
    }
}
