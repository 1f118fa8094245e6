/*
 * Loads and shows one AdMob interstitial for a SCAR ad config. BaseAdLoader.loadAd builds the
 * request and calls doLoad. doLoad attaches the holder's kind-0 forwarding listener and stores the
 * load callback before starting the load, so events reach the interstitial handler. show displays
 * the ad only once it reports loaded; otherwise it reports AdNotLoadedError.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.AdConfig;
import adapter.AdLoadCallback;
import com.google.android.gms.ads.query.QueryInfo;

public final class InterstitialAdLoader extends BaseAdLoader {

    /**
     * AdMob interstitial ad
     */
    public final InterstitialAd interstitialAd;
    /**
     * Holds the listener and load callback of the ad
     */
    public final AdListenerHolder listenerHolder;

    public InterstitialAdLoader(
            Context context,
            QueryInfo info,
            AdConfig adConfig,
            IAdsErrorHandler errorHandler,
            ScarInterstitialAdHandler interstitialAdHandler) {
        // The order differs: this constructor takes info before config, super takes config before
        // info.
        super(context, adConfig, info, errorHandler);

        // The unit id is set once; every doLoad reuses this same InterstitialAd.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adConfig.getAdUnitId());
        // The holder starts with the handler but no callback; doLoad supplies it.
        listenerHolder = new AdListenerHolder(interstitialAdHandler);
    }

    /**
     * Shows an AdMob interstitial ad
     */
    public void show(Activity activity) {
        InterstitialAd ad = interstitialAd;
        // Before a load completes, or after one fails, this reports to the error handler instead
        // of showing.
        if (ad.isLoaded()) {
            ad.show();
        } else {
            AdConfig adConfig = config;
            IAdsErrorHandler handler = errorHandler;

            handler.handleError(GMAAdsError.AdNotLoadedError(adConfig));
        }
    }

    /**
     * Loads an AdMob interstitial ad
     */
    public void doLoad(AdRequest request, AdLoadCallback callback) {
        AdListenerHolder holder = listenerHolder;

        InterstitialAd ad = interstitialAd;
        // The listener and callback are set before loadAd, so a load event finds both; a later
        // doLoad replaces the earlier callback.
        ad.setAdListener(holder.getListener());
        holder.setCallback(callback);

        ad.loadAd(request);
    }
}
