// Stand-in for Firebase Realtime Database's Repo, the parts its onDisconnect callbacks use.
package core;

import android.util.Log;

import callback.WriteListener;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.Path;

public final class SyncRepository {
    public final DisconnectWrites onDisconnect = new DisconnectWrites();

    /** The error for a server answer; a null code means success and gives null. */
    public static DatabaseError errorFrom(String code, String message) {
        return code == null ? null : DatabaseError.fromStatus(code, message);
    }

    public static void warnIfFailed(SyncRepository repo, String operation, Path path, DatabaseError error) {
        if (error != null) {
            Log.w("RepoOperation", operation + " at " + path + " failed: " + error);
        }
    }

    public void callOnComplete(WriteListener listener, DatabaseError error, Path path) {
        if (listener != null) {
            listener.onComplete(error, path);
        }
    }
}
