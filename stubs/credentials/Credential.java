// Stand-in for App Check's AppCheckToken: the token text.
package credentials;

public abstract class Credential {
    public final String token;

    protected Credential(String token) {
        this.token = token;
    }
}
