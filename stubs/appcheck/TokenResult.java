// Stand-in for App Check's AppCheckTokenResult: a token, and the error when a placeholder token
// was given instead (tokens.RefreshRequest is the kind made here).
package appcheck;

import com.google.firebase.FirebaseException;

public abstract class TokenResult {
    public final String token;
    public final FirebaseException error;

    protected TokenResult(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }
}
