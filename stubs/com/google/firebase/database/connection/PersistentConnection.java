// Stand-in for the Firebase Realtime Database's PersistentConnection, as the background listener
// holds it.
package com.google.firebase.database.connection;

public interface PersistentConnection {
}
