// Stand-in for a mutable holder of an R8-merged class: the node being rebuilt while its children
// are resolved.
package holders;

import com.google.firebase.database.snapshot.ChildrenNode;

public final class NodeHolder {
    public Object value;

    /** kind is the number R8 gave this role of the merged class; only this role exists here. */
    public NodeHolder(ChildrenNode value, int kind) {
        this.value = value;
    }
}
