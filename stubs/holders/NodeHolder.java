// Stand-in for a mutable holder of an R8-merged class: the node being rebuilt while its children
// are resolved.
package holders;

import com.google.firebase.database.snapshot.ChildrenNode;

public final class NodeHolder {
    public final int kind;
    public Object value;

    public NodeHolder(ChildrenNode value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
