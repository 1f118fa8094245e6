// Stand-in for App Check's DefaultAppCheckTokenResult: the AppCheckTokenResult made from a token.
package com.google.firebase.appcheck.internal;

import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.AppCheckTokenResult;

public class DefaultAppCheckTokenResult extends AppCheckTokenResult {
    private DefaultAppCheckTokenResult(String token) {
        super(token, null);
    }

    /** The result of a token that came without an error. */
    public static DefaultAppCheckTokenResult from(AppCheckToken credential) {
        return new DefaultAppCheckTokenResult(credential.token);
    }
}
