/*
 * Reacts to an interstitial load result by setting or clearing the launcher's interstitialAd field
 * and logging the outcome.
 */
package loading;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.norteto.app.battleship.AndroidLauncher;

import app.battleship.LoadAppOpenAdTask;
import rewarded.FullScreenCallback;

/**
 * The launcher's interstitial load callback. Kind 1 (the only kind in this build) targets the
 * LoadAppOpenAdTask that started the load: the loaded ad is stored on the launcher for
 * showInterstitial, a failed load leaves the launcher without one.
 */
public final class LoadCallbackHandler extends InterstitialAdLoadCallback {
   public final int kind;
   public final Object target;

   public LoadCallbackHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      // The target must be a LoadAppOpenAdTask whatever kind holds, since both callbacks cast it
      // without checking kind.
      AndroidLauncher launcher = ((LoadAppOpenAdTask)target).launcher;
      launcher.interstitialAd = interstitialAd;
      launcher.log("AndroidLauncher", "Ad was loaded.");
      // Kind 5 sends the ad's dismissal and show failures to FullScreenCallback's interstitial
      // branch, which reaches the launcher again through this handler's target.
      interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 5));
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      AndroidLauncher launcher = ((LoadAppOpenAdTask)target).launcher;
      launcher.log("AndroidLauncher", loadAdError.toString());
      launcher.interstitialAd = null;
   }
}
