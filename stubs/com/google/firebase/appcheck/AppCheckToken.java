// Stand-in for App Check's AppCheckToken: the token text.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public final String token;

    protected AppCheckToken(String token) {
        this.token = token;
    }
}
