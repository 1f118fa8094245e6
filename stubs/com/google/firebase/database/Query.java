// Stand-in for Firebase Realtime Database's Query: a location of the in-memory tree that value
// listeners are attached to (no ordering or limits: none are called).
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
            registration.deliverIfChanged();
        }
        return listener;
    }

    /** Tells the listener the data here now, once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Node node;
        synchronized (FirebaseDatabase.class) {
            node = FirebaseDatabase.root.getChild(path);
        }
        listener.onDataChange(snapshot(node));
    }

    /** Detaches the listener from this location; it hears nothing more from here. */
    public void removeEventListener(ValueEventListener listener) {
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

        void deliverIfChanged() {
            Node node = FirebaseDatabase.root.getChild(path);
            if (last == null || !node.equals(last)) {
                last = node;
                listener.onDataChange(snapshot(node));
            }
        }
    }
}
