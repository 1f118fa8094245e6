/*
 * Loads the consent form for the launcher and lets the waiting ads start when consent is not
 * required.
 */
package com.applovin.adview;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.norteto.app.battleship.AndroidLauncher;

import app.battleship.ConsentListener;

/**
 * The launcher's consent-form task, run on the UI thread. Kind 7 (target: the launcher; the only
 * kind in this build) loads the consent form, which ConsentListener shows while consent is
 * required; its dismissal posts kind 7 again. Once consent is no longer required the ads start.
 */
public final class LoadConsentFormTask implements Runnable {
   public final int kind;
   public final Object target;

   public LoadConsentFormTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void run() {
      AndroidLauncher launcher = (AndroidLauncher)target;
      // ConsentListener receives the loaded form; a form that fails to load is only logged.
      UserMessagingPlatform.loadConsentForm(launcher, new ConsentListener(launcher),
            error -> launcher.log("AndroidLauncher", "Consent form failed to load: " + error.getMessage()));
      // The status is read right after the load is requested, not after it finishes, so a status
      // other than REQUIRED starts the ads without waiting for the form; startAds ignores calls
      // after the first.
      if(launcher.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
         launcher.startAds();
      }
   }
}
