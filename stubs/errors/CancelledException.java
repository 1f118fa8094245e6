// Stand-in for FirebaseNoSignedInUserException: a token was asked for with no user signed in.
package errors;

public class CancelledException extends Exception {
    public CancelledException(String message) {
        super(message);
    }
}
