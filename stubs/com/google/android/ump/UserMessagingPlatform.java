// Stand-in for UMP's UserMessagingPlatform: one consent state per process and a plain consent
// form, without a network. What an update answers is set here (default: consent required, form
// available); showing the form obtains consent and dismisses it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class UserMessagingPlatform {
    /** The status a consent-info update answers (the host's stand-in for the user's region). */
    public static int updateStatus = ConsentInformation.ConsentStatus.REQUIRED;
    /** Whether an update finds a form to show. */
    public static boolean updateFormAvailable = true;
    /** The activities a form was shown on, in order. */
    public static final List<Activity> formsShown = new ArrayList<>();

    private static State state;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (state == null) {
            state = new State();
        }
        return state;
    }

    /** Test use: forgets the consent given, as a fresh install would. */
    public static synchronized void reset() {
        // The library keeps consent on the device, and only its ConsentInformation.reset clears
        // it; here consent lives only in this field, so a new process starts at UNKNOWN.
        state = null;
        formsShown.clear();
    }

    /** Answers on the main thread: a form, or an error where the last update found none. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        State state = (State) getConsentInformation(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state.formAvailable) {
                successListener.onConsentFormLoadSuccess(state::showForm);
            } else {
                failureListener.onConsentFormLoadFailure(new FormError("No available form can be built."));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static final class State implements ConsentInformation {
        int status = ConsentStatus.UNKNOWN;
        boolean formAvailable;

        public int getConsentStatus() {
            return status;
        }

        public boolean isConsentFormAvailable() {
            return formAvailable;
        }

        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
            // No server is asked, and failureListener is never called here; the library reports a
            // failed request through it.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Consent once obtained stays obtained.
                if (status != ConsentStatus.OBTAINED) {
                    status = updateStatus;
                }
                formAvailable = updateFormAvailable;
                successListener.onConsentInfoUpdateSuccess();
            });
        }

        /** The user agrees; the form closes. */
        void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
            formsShown.add(activity);
            Log.i("ConsentForm", "consent form shown");
            new Handler(Looper.getMainLooper()).post(() -> {
                // In the library the user chooses in the form; here a shown form always turns
                // REQUIRED into OBTAINED, and the dismiss error is always null.
                if (status == ConsentStatus.REQUIRED) {
                    status = ConsentStatus.OBTAINED;
                }
                Log.i("ConsentForm", "consent form dismissed, consent status " + status);
                listener.onConsentFormDismissed(null);
            });
        }
    }
}
