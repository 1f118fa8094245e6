// Stand-in for App Check's AppCheckTokenResult: a token, and the error when a placeholder token
// was given instead (DefaultAppCheckTokenResult is the kind made here).
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseException;

public abstract class AppCheckTokenResult {
    public final String token;
    public final FirebaseException error;

    protected AppCheckTokenResult(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }
}
