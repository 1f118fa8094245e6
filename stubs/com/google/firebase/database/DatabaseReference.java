// Stand-in for Firebase Realtime Database's DatabaseReference: a location of the in-memory tree
// that can be written; writes apply at once (no Task is returned: none is awaited). Its
// CompletionListener is told when a write has finished.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public class DatabaseReference extends Query {
    DatabaseReference(Path path) {
        super(path);
    }

    /** The location at a relative path such as "a/b". */
    public DatabaseReference child(String pathString) {
        // Key characters Firebase forbids, such as '.' or '#', are not checked; Firebase throws
        // DatabaseException for them.
        return new DatabaseReference(path.child(new Path(pathString)));
    }

    /** Replaces the data here: null removes it; Maps become children, ints become Longs. */
    public void setValue(Object value) {
        FirebaseDatabase.write(path, Node.fromValue(value));
    }

    public void removeValue() {
        setValue(null);
    }

    /** Writes to make here when this client goes offline. */
    public OnDisconnect onDisconnect() {
        return new OnDisconnect(this);
    }

    /** Told when a write has finished, with the error, or null on success. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, Path path);
    }
}
