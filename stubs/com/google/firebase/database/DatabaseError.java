// Stand-in for Firebase Realtime Database's DatabaseError: a failed operation's status and message.
package com.google.firebase.database;

public final class DatabaseError {
    public final String status;
    public final String message;

    public DatabaseError(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /** The error for a server status such as "permission_denied"; the reason, if any, is the message. */
    public static DatabaseError fromStatus(String status, String reason) {
        return new DatabaseError(status, reason != null ? reason : status);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
