// Stand-in for Firebase Realtime Database's OnDisconnect: writes kept until the client leaves
// (FirebaseDatabase.goOffline), then made as the server would make them.
package com.google.firebase.database;

public class OnDisconnect {
    private final DatabaseReference ref;

    OnDisconnect(DatabaseReference ref) {
        this.ref = ref;
    }

    /**
     * Unlike Firebase, no Task is returned.
     */
    public void removeValue() {
        synchronized (FirebaseDatabase.class) {
            FirebaseDatabase.onDisconnectWrites.add(ref::removeValue);
        }
    }
}
