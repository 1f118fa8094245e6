/*
 * A Runnable whose action code picks one launcher ad step. 0 shows addCoinAd with an
 * ActionCallback, 1 releases the banner and hides it, and any other value shows
 * launcher.interstitialAd if it is non-null.
 */
package app.battleship;

import android.view.View;

import com.norteto.app.battleship.AndroidLauncher;

import callbacks.ActionCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ViewActionRunnable implements Runnable {
   public final int action;
   public final AndroidLauncher launcher;

   public ViewActionRunnable(AndroidLauncher launcher, int action) {
      this.action = action;
      this.launcher = launcher;
   }

   @Override
   public final void run() {
      switch(action) {
      case 0:
         ActionCallback callback = new ActionCallback(this, 16);
         launcher.addCoinAd.show(launcher, callback);
         return;
      case 1:
         launcher.bannerAd.release();
         // GONE also removes the banner from layout, so it takes up no space.
         launcher.bannerAd.setVisibility(View.GONE);
         return;
      default:
         InterstitialAd ad = launcher.interstitialAd;
         if(ad != null) {
            ad.show(launcher);
         }
      }
   }
}
