// Stand-in for App Check's DefaultAppCheckTokenResult: the AppCheckTokenResult (appcheck.TokenResult)
// made from a token.
package tokens;

import appcheck.TokenResult;

import credentials.Credential;

public class RefreshRequest extends TokenResult {
    private RefreshRequest(String token) {
        super(token, null);
    }

    /** The result of a token that came without an error. */
    public static RefreshRequest from(Credential credential) {
        return new RefreshRequest(credential.token);
    }
}
