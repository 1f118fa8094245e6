// Stand-in for the Firebase Realtime Database's deferred value provider over a SyncTree: the node
// at a path, read when asked.
package database;

import nodes.NodeContext;

import snapshot.DataNode;
import snapshot.PathUtils;

public final class ChildSource implements NodeContext {
    public final SnapshotSource source;
    public final Path path;

    public ChildSource(SnapshotSource source, Path path) {
        this.source = source;
        this.path = path;
    }

    @Override
    public DataNode node() {
        return source.nodeAt(path);
    }

    @Override
    public NodeContext child(PathUtils key) {
        return new ChildSource(source, path.child(key));
    }
}
