// Stand-in for the child visitor of the Firebase Realtime Database's server-value resolution: each
// child is resolved, and a changed one replaces it in the holder's node.
package database;

import app.util.UtilityBase;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.Node;

import holders.NodeHolder;

import java.util.Map;

import nodes.NodeContext;

public final class NodeVisitor extends ChildrenNode.ChildVisitor {
    public final NodeContext context;
    public final Map serverValues;
    public final NodeHolder holder;

    public NodeVisitor(NodeContext context, Map serverValues, NodeHolder holder) {
        this.context = context;
        this.serverValues = serverValues;
        this.holder = holder;
    }

    @Override
    public void visitChild(ChildKey key, Node child) {
        Node resolved = UtilityBase.resolveNode(child, context.child(key), serverValues);
        if (resolved != child) {
            holder.value = ((Node) holder.value).updateImmediateChild(key, resolved);
        }
    }
}
