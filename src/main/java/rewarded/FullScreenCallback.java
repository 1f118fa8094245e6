/*
 * Routes the full-screen events of a shown ad back to the launcher that owns it, with kind
 * choosing both the path to that launcher and the field to clear. The target is the load callback
 * that created this object, so its type must match kind or the casts throw ClassCastException.
 */
package rewarded;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norteto.app.battleship.AndroidLauncher;

import ads.RewardedLoadCallback;
import app.battleship.LoadAppOpenAdTask;
import app.battleship.LoadFirstAdTask;
import app.battleship.LoadSecondAdTask;
import app.battleship.LoadThirdAdTask;
import loading.LoadCallbackHandler;

/**
 * The launcher's full-screen callbacks. Kinds 2, 3 and 4 belong to the troop-training,
 * fleet-building and add-coin rewarded ads (target: their RewardedLoadCallback), kind 5 to the
 * interstitial (target: its LoadCallbackHandler). A shown ad is used up, so once it is dismissed or
 * fails to show, its launcher field is cleared and the is...Loaded check answers false.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
   public final int kind;
   public final Object target;

   public FullScreenCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Walks from target to that callback's own target task and then to its launcher; kind 3, for
    * instance, goes through a RewardedLoadCallback to a LoadSecondAdTask.
    */
   private AndroidLauncher launcher() {
      switch(kind) {
      case 2:
         return ((LoadFirstAdTask)((RewardedLoadCallback)target).target).launcher;
      case 3:
         return ((LoadSecondAdTask)((RewardedLoadCallback)target).target).launcher;
      case 4:
         return ((LoadThirdAdTask)((RewardedLoadCallback)target).target).launcher;
      default:
         // Any kind other than 2, 3 or 4 lands here, not only 5.
         return ((LoadAppOpenAdTask)((LoadCallbackHandler)target).target).launcher;
      }
   }

   private void clearAd(AndroidLauncher launcher) {
      switch(kind) {
      case 2:
         launcher.troopTrainingAd = null;
         break;
      case 3:
         launcher.fleetBuildingAd = null;
         break;
      case 4:
         launcher.addCoinAd = null;
         break;
      default:
         launcher.interstitialAd = null;
      }
   }

   @Override
   public void onAdShowedFullScreenContent() {
      // Showing only logs; the ad field stays set until the ad is dismissed or fails to show.
      launcher().log("AndroidLauncher", "Ad showed fullscreen content.");
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      AndroidLauncher launcher = launcher();
      launcher.log("AndroidLauncher", "Ad dismissed fullscreen content.");
      clearAd(launcher);
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      AndroidLauncher launcher = launcher();
      launcher.log("AndroidLauncher", "Ad failed to show fullscreen content: " + adError);
      // A show failure clears the field as well, so the failed ad is not offered again.
      clearAd(launcher);
   }
}
