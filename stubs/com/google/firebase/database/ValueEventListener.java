// Stand-in for Firebase Realtime Database's ValueEventListener: told the whole data at a location
// when it is attached and after every change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /** Called when the listener is removed by the database; listeners without a use for it ignore it. */
    default void onCancelled(DatabaseError error) {
    }
}
