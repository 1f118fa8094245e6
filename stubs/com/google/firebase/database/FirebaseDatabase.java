// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory data tree for the whole
// process, shared by every reference, whose value listeners are told of each change on Android's
// main thread after the call that made it, as Firebase raises its events; no network, no
// persistence.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree; every reference reads and writes this one. */
    static Node root = EmptyNode.INSTANCE;
    /** Attached value listeners, oldest first. */
    static final List<Query.Registration> registrations = new ArrayList<>();
    /** Writes registered through OnDisconnect, run by goOffline. */
    static final List<Runnable> onDisconnectWrites = new ArrayList<>();

    /**
     * Needs no initialized FirebaseApp; Firebase's getInstance throws IllegalStateException when
     * the default app has not been initialized.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The location at a path such as "users/abc"; "" or "/" is the root. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(new Path(path));
    }

    /**
     * Leaves the database as a lost connection would: the OnDisconnect writes registered so far
     * run (once) and are forgotten.
     */
    public void goOffline() {
        List<Runnable> writes;
        synchronized (FirebaseDatabase.class) {
            writes = new ArrayList<>(onDisconnectWrites);
            onDisconnectWrites.clear();
        }
        for (Runnable write : writes) {
            write.run();
        }
    }

    /** Stores value at path (empty removes it) and tells every listener whose data changed. */
    static synchronized void write(Path path, Node value) {
        root = root.updateChild(path, value);
        for (Query.Registration registration : registrations) {
            registration.raiseIfChanged();
        }
    }

    /** Runs an event on the main thread once the current work there is done. */
    static void raise(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
