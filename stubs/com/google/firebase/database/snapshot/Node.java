// Stand-in for Firebase Realtime Database's Node: an immutable data tree, either a leaf value
// (LeafNode) or named children (ChildrenNode, EmptyNode when there are none), with a priority.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public interface Node extends Iterable<NamedNode> {
    boolean isEmpty();

    boolean isLeaf();

    /**
     * The plain value: a leaf's String, Long, Double or Boolean; for children a Map from child
     * name to child value; null when empty.
     */
    Object getValue();

    Node getPriority();

    Node withPriority(Node priority);

    /** The named child, or EmptyNode.INSTANCE; ".priority" gives the priority. */
    Node getImmediateChild(ChildKey key);

    Node updateImmediateChild(ChildKey key, Node child);

    default Node getChild(Path path) {
        ChildKey front = path.getFront();
        return front == null ? this : getImmediateChild(front).getChild(path.popFront());
    }

    default Node updateChild(Path path, Node child) {
        ChildKey front = path.getFront();
        if (front == null) {
            return child;
        }
        return updateImmediateChild(front, getImmediateChild(front).updateChild(path.popFront(), child));
    }

    /**
     * Builds a node from a plain value: null, a Map (".priority" and ".value" keys as Firebase
     * writes them), a List (children "0", "1", ...), a String, Boolean or Number.
     */
    static Node fromValue(Object value) {
        if (value == null) {
            return EmptyNode.INSTANCE;
        }
        if (value instanceof Node) {
            return (Node) value;
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // Firebase rejects a priority that is not valid; this stub builds one from any value.
            Node priority = fromValue(map.get(".priority"));
            // Firebase turns a Map holding ".sv" into a deferred server value; here that key, like
            // any dot-named key, gives no child.
            if (map.containsKey(".value")) {
                return fromValue(map.get(".value")).withPriority(priority);
            }
            TreeMap<ChildKey, Node> children = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String name = String.valueOf(entry.getKey());
                if (!name.startsWith(".")) {
                    children.put(ChildKey.fromString(name), fromValue(entry.getValue()));
                }
            }
            return new ChildrenNode(children, priority);
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            TreeMap<ChildKey, Node> children = new TreeMap<>();
            for (int i = 0; i < list.size(); i++) {
                children.put(ChildKey.fromString(String.valueOf(i)), fromValue(list.get(i)));
            }
            return new ChildrenNode(children, EmptyNode.INSTANCE);
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return new LeafNode(((Number) value).longValue(), EmptyNode.INSTANCE);
        }
        if (value instanceof Float) {
            return new LeafNode(((Float) value).doubleValue(), EmptyNode.INSTANCE);
        }
        if (value instanceof Long || value instanceof Double || value instanceof String || value instanceof Boolean) {
            return new LeafNode(value, EmptyNode.INSTANCE);
        }
        // Firebase throws DatabaseException here instead.
        throw new IllegalArgumentException("Failed to parse node with class " + value.getClass());
    }
}
