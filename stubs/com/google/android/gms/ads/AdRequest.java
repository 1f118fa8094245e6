// Stand-in for Google Mobile Ads' AdRequest: carries the request's AdInfo, nothing is sent anywhere.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.query.AdInfo;

import java.util.function.Consumer;

public class AdRequest {
    public final AdInfo adInfo;

    public AdRequest(Builder builder) {
        this.adInfo = builder.adInfo;
    }

    /**
     * Answers this request for an ad unit on the main thread, as a network load would: loaded runs,
     * or failed is told an invalid-request error where the ad unit id is missing.
     */
    public void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public static class Builder {
        AdInfo adInfo;

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
