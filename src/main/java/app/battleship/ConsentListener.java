/*
 * Handles two steps of the consent flow on the launcher. After consent info updates, it posts a
 * form-loading task to the UI thread if a form is available. After a form loads, it keeps the form
 * on the launcher and shows it with a ConsentDismissListener when consent is required.
 */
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
      launcher.consentForm = form;
      // Shows the form only when consent is required. The form is stored on the launcher either
      // way.
      if(launcher.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
         form.show(launcher, new ConsentDismissListener(launcher));
      }

   }

   @Override
   public final void onConsentInfoUpdateSuccess() {
      // When no form is available the flow stops here, and launcher.consentForm is left as it was.
      if(launcher.consentInformation.isConsentFormAvailable()) {
         launcher.runOnUiThread(new com.applovin.adview.LoadConsentFormTask(launcher, 7));
      }

   }
}
