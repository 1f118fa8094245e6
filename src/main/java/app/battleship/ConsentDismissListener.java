/*
 * Reacts to the consent form closing by posting a new LoadConsentFormTask for the launcher to the
 * UI thread. It does not inspect the dismissal error.
 */
package app.battleship;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.norteto.app.battleship.AndroidLauncher;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
   public final AndroidLauncher launcher;

   public ConsentDismissListener(AndroidLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void onConsentFormDismissed(FormError error) {
      launcher.consentInformation.getConsentStatus();
      launcher.runOnUiThread(new com.applovin.adview.LoadConsentFormTask(launcher, 7));
   }
}
