// Stand-in for the Firebase Realtime Database's deferred value provider over a SyncTree: the node
// at a path, read when asked.
package database;

import com.google.firebase.database.core.SyncTree;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

import nodes.NodeContext;

public final class ChildSource implements NodeContext {
    public final SyncTree source;
    public final Path path;

    public ChildSource(SyncTree source, Path path) {
        this.source = source;
        this.path = path;
    }

    @Override
    public Node node() {
        return source.nodeAt(path);
    }

    @Override
    public NodeContext child(ChildKey key) {
        return new ChildSource(source, path.child(key));
    }
}
