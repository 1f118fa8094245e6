// Stand-in for FirebaseApiNotAvailableException: auth is not available in this app.
package com.google.firebase;

public class FirebaseApiNotAvailableException extends Exception {
    public FirebaseApiNotAvailableException(String message) {
        super(message);
    }
}
