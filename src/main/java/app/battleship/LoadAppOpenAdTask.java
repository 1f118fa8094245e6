/*
 * A Runnable that builds a default AdRequest and starts loading an interstitial ad for the
 * launcher. It takes the ad unit id from a launcher string resource and hands the result to a
 * LoadCallbackHandler built with this task.
 */
package app.battleship;

import com.google.android.gms.ads.AdRequest;
import com.norteto.app.battleship.AndroidLauncher;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import loading.LoadCallbackHandler;

public final class LoadAppOpenAdTask implements Runnable {
   public final AndroidLauncher launcher;

   public LoadAppOpenAdTask(AndroidLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void run() {
      String adUnitId = launcher.getString(2131623939);
      AdRequest.Builder builder = new AdRequest.Builder();
      AdRequest request = new AdRequest(builder);
      InterstitialAd.load(launcher, adUnitId, request, new LoadCallbackHandler(this, 1));
   }
}
