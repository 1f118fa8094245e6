// Stand-in for App Check's DefaultAppCheckToken: a token with when it came and how long it lasts
// (both in milliseconds).
package com.google.firebase.appcheck.internal;

import com.google.firebase.appcheck.AppCheckToken;

public class DefaultAppCheckToken extends AppCheckToken {
    public final long receivedAt;
    public final long expiresIn;

    public DefaultAppCheckToken(String token, long receivedAt, long expiresIn) {
        super(token);
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }
}
