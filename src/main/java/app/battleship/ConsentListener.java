package app.battleship;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.norteto.app.battleship.AndroidLauncher;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
   public final AndroidLauncher launcher;

   public ConsentListener(AndroidLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void onConsentFormLoadSuccess(ConsentForm form) {
      AndroidLauncher launcher = this.launcher;
      launcher.consentForm = form;
      // Shows the form only when the consent status is 2, REQUIRED in the UMP constants. The form
      // is stored on the launcher either way.
      if(launcher.consentInformation.getConsentStatus() == 2) {
         form.show(launcher, new ConsentDismissListener(launcher));
      }

   }

   @Override
   public final void onConsentInfoUpdateSuccess() {
      AndroidLauncher launcher = this.launcher;
      // Nothing is posted to the UI thread unless a consent form is available.
      if(launcher.consentInformation.isConsentFormAvailable()) {
         launcher.runOnUiThread(new com.applovin.adview.LoadConsentFormTask(launcher, 7));
      }

   }
}
