// Stand-in for Firebase Auth's GetTokenResult: the id token.
package com.google.firebase.auth;

public class GetTokenResult {
    public final String value;

    public GetTokenResult(String value) {
        this.value = value;
    }
}
