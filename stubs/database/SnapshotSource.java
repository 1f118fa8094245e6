// Stand-in for the Firebase Realtime Database's SyncTree, as far as resolving server values asks
// it: the complete node known at a path.
package database;

import snapshot.DataNode;

public interface SnapshotSource {
    DataNode nodeAt(Path path);
}
