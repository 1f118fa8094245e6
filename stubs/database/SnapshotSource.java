// Stand-in for the Firebase Realtime Database's SyncTree, as far as resolving server values asks
// it: the complete node known at a path.
package database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public interface SnapshotSource {
    Node nodeAt(Path path);
}
