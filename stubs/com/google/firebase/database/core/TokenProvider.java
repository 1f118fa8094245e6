// Stand-in for the Firebase Realtime Database's TokenProvider (no member is called through it),
// and its TokenChangeListener.
package com.google.firebase.database.core;

public interface TokenProvider {
    /** Told each new auth or App Check token. */
    interface TokenChangeListener {
        void onTokenChange(String token);
    }
}
