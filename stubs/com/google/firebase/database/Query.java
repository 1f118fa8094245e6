// Stand-in for Firebase Realtime Database's Query: a location of the in-memory tree that value
// listeners are attached to (no ordering or limits: none are called). Events come later, on the
// main thread (FirebaseDatabase.raise).
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.Node;

public class Query {
    public final Path path;

    Query(Path path) {
        this.path = path;
    }

    /** Tells the listener the data here now and again after every change, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (FirebaseDatabase.class) {
            Registration registration = new Registration(listener);
            FirebaseDatabase.registrations.add(registration);
            registration.raiseIfChanged();
        }
        return listener;
    }

    /** Tells the listener the data here now, once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (FirebaseDatabase.class) {
            snapshot = snapshot(FirebaseDatabase.root.getChild(path));
        }
        FirebaseDatabase.raise(() -> listener.onDataChange(snapshot));
    }

    /** Detaches the listener from this location; it hears nothing more from here. */
    public void removeEventListener(ValueEventListener listener) {
        // A null listener just removes nothing here; Firebase throws NullPointerException.
        synchronized (FirebaseDatabase.class) {
            FirebaseDatabase.registrations.removeIf(r -> r.listener == listener && r.path().equals(path));
        }
    }

    static DataSnapshot snapshot(Node node) {
        return new DataSnapshot(new IndexedNode(node, KeyIndex.INSTANCE));
    }

    /** One attached listener and the data it was last told. */
    final class Registration {
        final ValueEventListener listener;
        Node last;

        Registration(ValueEventListener listener) {
            this.listener = listener;
        }

        Path path() {
            return path;
        }

        /** Raises an event with the data here if it differs from the last one raised; none once removed. */
        void raiseIfChanged() {
            Node node = FirebaseDatabase.root.getChild(path);
            if (last == null || !node.equals(last)) {
                last = node;
                DataSnapshot snapshot = snapshot(node);
                FirebaseDatabase.raise(() -> {
                    if (FirebaseDatabase.registrations.contains(this)) {
                        listener.onDataChange(snapshot);
                    }
                });
            }
        }
    }
}
