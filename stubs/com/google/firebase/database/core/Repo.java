// Stand-in for Firebase Realtime Database's Repo, the parts its onDisconnect callbacks use.
package com.google.firebase.database.core;

import android.util.Log;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference.CompletionListener;

public final class Repo {
    public final SparseSnapshotTree onDisconnect = new SparseSnapshotTree();

    /** The error for a server answer; a null code means success and gives null. */
    public static DatabaseError errorFrom(String code, String message) {
        return code == null ? null : DatabaseError.fromStatus(code, message);
    }

    public static void warnIfFailed(Repo repo, String operation, Path path, DatabaseError error) {
        if (error != null) {
            Log.w("RepoOperation", operation + " at " + path + " failed: " + error);
        }
    }

    /**
     * Runs the listener at once; Firebase posts it to its event thread.
     */
    public void callOnComplete(CompletionListener listener, DatabaseError error, Path path) {
        if (listener != null) {
            listener.onComplete(error, path);
        }
    }
}
