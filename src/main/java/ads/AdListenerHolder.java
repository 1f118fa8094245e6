package ads;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.AdLoadCallback;

/**
 * Pairs an interstitial handler with a kind 0 listener, which casts its target back to this
 * holder.
 */
public final class AdListenerHolder {

    /**
     * AdMob Interstitial Ad Listener
     */
    public final ForwardingAdListener listener;
    /**
     * Receives the forwarded ad events.
     */
    public final ScarInterstitialAdHandler handler;
    /**
     * Notified when the ad has loaded.
     */
    public AdLoadCallback callback;

    public AdListenerHolder(ScarInterstitialAdHandler handler) {
        // Kind 0 makes the listener forward clicks, opens, closes and loads to handler and
        // callback.
        this.listener = new ForwardingAdListener(this,0);
        this.handler = handler;

    }

    public final ForwardingAdListener getListener() {
        return this.listener;
    }

    /**
     * Replaced on each load, so only the latest callback is notified.
     */
    public final void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }
}
