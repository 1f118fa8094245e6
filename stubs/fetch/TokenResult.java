// Stand-in for Firebase Auth's GetTokenResult: the id token.
package fetch;

public class TokenResult {
    public final String value;

    public TokenResult(String value) {
        this.value = value;
    }
}
