/*
 * Works like LoadFirstAdTask, but loads a rewarded ad from another string resource and builds its
 * RewardedLoadCallback with this task and 5.
 */
package app.battleship;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.norteto.app.battleship.AndroidLauncher;

import ads.RewardedLoadCallback;

public final class LoadThirdAdTask implements Runnable {
   public final AndroidLauncher launcher;

   public LoadThirdAdTask(AndroidLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void run() {
      AdRequest.Builder builder = new AdRequest.Builder();
      AdRequest request = new AdRequest(builder);
      RewardedAd.load(launcher, launcher.getString(2131623936), request, new RewardedLoadCallback(this, 5));
   }
}
