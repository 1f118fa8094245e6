// Stand-in for App Check's DefaultAppCheckToken: a token with when it came and how long it lasts
// (both in milliseconds).
package tokens;

import credentials.Credential;

public class CachedCredential extends Credential {
    public final long receivedAt;
    public final long expiresIn;

    public CachedCredential(String token, long receivedAt, long expiresIn) {
        super(token);
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }
}
