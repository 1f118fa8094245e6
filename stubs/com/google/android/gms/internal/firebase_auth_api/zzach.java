// Stand-in for Firebase Auth's reCAPTCHA error check: tells whether a failure is the backend's
// rejection of a reCAPTCHA token, after which a new token is fetched.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzach {
    private zzach() {
    }

    public static boolean zzb(Exception exception) {
        String message = exception.getMessage();
        return message != null && message.contains("INVALID_RECAPTCHA_TOKEN");
    }
}
