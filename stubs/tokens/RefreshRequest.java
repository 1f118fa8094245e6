// Stand-in for App Check's DefaultAppCheckTokenResult: a token, or an error.
package tokens;

import credentials.Credential;

public class RefreshRequest {
    public final String token;
    public final Exception error;

    public RefreshRequest(String token, Exception error) {
        this.token = token;
        this.error = error;
    }

    public static RefreshRequest from(Credential credential) {
        return new RefreshRequest(credential.token, null);
    }
}
