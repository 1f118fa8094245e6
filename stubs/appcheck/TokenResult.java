// Stand-in for App Check's AppCheckTokenResult: a token, and the error when a placeholder token
// was given instead.
package appcheck;

import com.google.firebase.FirebaseException;

public class TokenResult {
    public final String token;
    public final FirebaseException error;

    public TokenResult(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }
}
