// Stand-in for the child visitor of the Firebase Realtime Database's server-value resolution: each
// child is resolved, and a changed one replaces it in the holder's node.
package database;

import app.util.UtilityBase;

import holders.NodeHolder;

import java.util.Map;

import nodes.NodeContext;

import snapshot.DataNode;
import snapshot.ParentNode;
import snapshot.PathUtils;

public final class NodeVisitor {
    public final NodeContext context;
    public final Map serverValues;
    public final NodeHolder holder;

    public NodeVisitor(NodeContext context, Map serverValues, NodeHolder holder) {
        this.context = context;
        this.serverValues = serverValues;
        this.holder = holder;
    }

    public void visitChild(PathUtils key, DataNode child) {
        DataNode resolved = UtilityBase.resolveNode(child, context.child(key), serverValues);
        if (resolved != child) {
            holder.value = ((ParentNode) holder.value).updateImmediateChild(key, resolved);
        }
    }
}
