// Stand-in for FirebaseApiNotAvailableException: auth is not available in this app.
package core;

public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
