// Stand-in for the Firebase Realtime Database's SyncTree, as far as resolving server values asks
// it: the complete node known at a path.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

public interface SyncTree {
    Node nodeAt(Path path);
}
