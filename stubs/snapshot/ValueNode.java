// Stand-in for the Firebase Realtime Database's leaf nodes and its empty node (value null).
package snapshot;

public final class ValueNode implements DataNode {
    public static final ValueNode EMPTY = new ValueNode(null, null);

    public final Object value;
    public final DataNode priority;

    public ValueNode(Object value, DataNode priority) {
        this.value = value;
        this.priority = priority;
    }

    @Override
    public boolean isLeaf() {
        return value != null;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public DataNode getPriority() {
        return priority == null ? EMPTY : priority;
    }

    @Override
    public DataNode withPriority(DataNode priority) {
        return isEmpty() ? this : new ValueNode(value, priority);
    }

    @Override
    public DataNode getImmediateChild(PathUtils key) {
        return key.name.equals(".priority") ? getPriority() : EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValueNode)) {
            return false;
        }
        ValueNode node = (ValueNode) other;
        return java.util.Objects.equals(value, node.value) && getPriority().equals(node.getPriority());
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
