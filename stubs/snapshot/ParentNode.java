// Stand-in for the Firebase Realtime Database's ChildrenNode: named children in key order.
package snapshot;

import database.NodeVisitor;

import java.util.Map;
import java.util.TreeMap;

public final class ParentNode implements DataNode {
    public static final ParentNode EMPTY = new ParentNode(new TreeMap<>(), ValueNode.EMPTY);

    public final TreeMap<PathUtils, DataNode> children;
    public final DataNode priority;

    public ParentNode(TreeMap<PathUtils, DataNode> children, DataNode priority) {
        this.children = children;
        this.priority = priority;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    /** The children as a map of names to values. */
    @Override
    public Object getValue() {
        if (isEmpty()) {
            return null;
        }
        Map<String, Object> map = new java.util.HashMap<>();
        for (Map.Entry<PathUtils, DataNode> entry : children.entrySet()) {
            map.put(entry.getKey().name, entry.getValue().getValue());
        }
        return map;
    }

    @Override
    public DataNode getPriority() {
        return priority;
    }

    @Override
    public DataNode withPriority(DataNode priority) {
        return new ParentNode(children, priority);
    }

    @Override
    public DataNode getImmediateChild(PathUtils key) {
        if (key.name.equals(".priority")) {
            return priority;
        }
        DataNode child = children.get(key);
        return child == null ? ValueNode.EMPTY : child;
    }

    /** A copy with the child replaced; an empty child removes it. */
    public ParentNode updateImmediateChild(PathUtils key, DataNode child) {
        TreeMap<PathUtils, DataNode> copy = new TreeMap<>(children);
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return new ParentNode(copy, priority);
    }

    public void forEachChild(NodeVisitor visitor, boolean includePriority) {
        if (includePriority && !priority.isEmpty()) {
            visitor.visitChild(PathUtils.fromString(".priority"), priority);
        }
        for (Map.Entry<PathUtils, DataNode> entry : children.entrySet()) {
            visitor.visitChild(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParentNode && ((ParentNode) other).children.equals(children)
                && ((ParentNode) other).priority.equals(priority);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}
