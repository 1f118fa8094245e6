/*
 * Forwards AdMob listener events to one of three targets, chosen by an integer kind fixed at
 * construction. Kind 0 casts the target to AdListenerHolder and calls its interstitial handler.
 * Kind 1 casts it to AdHolder and calls its listener wrapper. On load, any other kind treats the
 * target as the launcher; on its other events it falls back to AdListener. The kind must match the
 * target's runtime type, or the cast throws ClassCastException. On load, kinds 0 and 1 also notify
 * the holder's load callback if one is set.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.IScarAdListenerWrapper;
import com.norteto.app.battleship.AndroidLauncher;

import adapter.AdLoadCallback;
import holder.AdHolder;

/**
 * AdListener that forwards ad events to its target; the kind selects the target type
 */
public final class ForwardingAdListener extends AdListener {
    /**
     * Picks both the cast and the forwarding branch; AdListenerHolder passes 0.
     */
    public final int kind;
    /**
     * Declared as Object so one class serves every kind; each method casts it by kind.
     */
    public final Object target;

    public ForwardingAdListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onAdClicked() {
        switch(kind){
            case 0: ((AdListenerHolder) target).handler.onAdClicked(); break;
            case 1: ((AdHolder) target).listener.onAdClicked(); break;
            // Kinds other than 0 and 1 keep AdListener's own behaviour.
            default: super.onAdClicked(); break;
        }
    }

    public void onAdClosed() {
        switch(kind){
            case 0: ((AdListenerHolder) target).handler.onAdClosed(); break;
            case 1: ((AdHolder) target).listener.onAdClosed(); break;
            default: super.onAdClosed(); break;
        }
    }

    /**
     * Kinds 0 and 1 forward load failures; the launcher's banner ignores them.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch(kind){
            // The error code and the error's string form are passed as separate arguments.
            case 0: ((AdListenerHolder) target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString()); break;
            case 1:
                IScarAdListenerWrapper listener = ((AdHolder) target).listener;
                listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            default: break;
        }
    }

    public void onAdLoaded() {
        switch(kind){
            case 0:
                AdListenerHolder holder0 = (AdListenerHolder) target;
                holder0.handler.onAdLoaded();
                // The handler hears the load first; the callback is null until setCallback runs,
                // so it is skipped then.
                AdLoadCallback callback = holder0.callback;
                if (callback != null) { callback.onAdLoaded(); }
                break;
            case 1:
                AdHolder holder1 = (AdHolder) target;
                holder1.listener.onAdLoaded();
                AdLoadCallback callback2 = holder1.callback;
                if (callback2 != null) { callback2.onAdLoaded(); }
                break;
            // Any other kind makes the launcher's banner view visible and logs the load.
            default:
                ((AndroidLauncher) target).bannerAd.setVisibility(View.VISIBLE);
                Log.i("AndroidLauncher", "Ad Loaded...");
                break;
        }
    }

    public void onAdOpened() {
        switch(kind){
            case 0: ((AdListenerHolder) target).handler.onAdOpened(); break;
            case 1: ((AdHolder) target).listener.onAdOpened(); break;
            default: super.onAdOpened(); break;
        }
    }
}
