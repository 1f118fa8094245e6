// Stand-in for FirebaseNoSignedInUserException: a token was asked for with no user signed in.
package com.google.firebase.internal.api;

/**
 * Firebase's extends FirebaseException, not Exception directly.
 */
public class FirebaseNoSignedInUserException extends Exception {
    public FirebaseNoSignedInUserException(String message) {
        super(message);
    }
}
