// Stand-in for Firebase Installations' TokenResult: an auth token, when it expires, and the
// response code. ResponseCode tells how a token request ended; the codes come with a server's
// answer, which this build never gets, so none is named here.
package com.google.firebase.installations.remote;

public final class TokenResult {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final ResponseCode responseCode;

    public TokenResult(String token, Long tokenExpirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * Empty here; Firebase's ResponseCode has OK, BAD_CONFIG and AUTH_ERROR.
     */
    public enum ResponseCode {
    }
}
