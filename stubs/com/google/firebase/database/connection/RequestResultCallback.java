// Stand-in for Firebase Realtime Database's RequestResultCallback: the server's answer to a
// request, an error code and message, both null on success.
package com.google.firebase.database.connection;

public interface RequestResultCallback {
    void setValueOnDisconnect(String code, String message);
}
