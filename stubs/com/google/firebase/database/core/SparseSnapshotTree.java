// Stand-in for Firebase Realtime Database's SparseSnapshotTree as the Repo uses it: the writes to
// make when the connection drops.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

public final class SparseSnapshotTree {
    public CompoundWrite writes = CompoundWrite.EMPTY;

    public void remember(Path path, Node node) {
        writes = writes.addWrite(path, node);
    }
}
