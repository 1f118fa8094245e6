// Stand-in for Firebase Realtime Database's ChildrenNode: named children in key order and a
// priority. Children that are empty are dropped, so a node without children is empty.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChildrenNode implements Node {
    protected final TreeMap<ChildKey, Node> children = new TreeMap<>();
    protected final Node priority;

    public ChildrenNode(Map<ChildKey, Node> children, Node priority) {
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                this.children.put(entry.getKey(), entry.getValue());
            }
        }
        // Firebase rejects a node with no children but a non-empty priority; this stub builds that
        // node unchecked.
        this.priority = priority;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public Object getValue() {
        if (children.isEmpty()) {
            return null;
        }
        // Always a Map here; Firebase returns a List when every key is an integer and the largest
        // is under twice the count, as with children "0", "1", "2".
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            value.put(entry.getKey().asString(), entry.getValue().getValue());
        }
        return value;
    }

    @Override
    public Node getPriority() {
        return priority == null ? EmptyNode.INSTANCE : priority;
    }

    @Override
    public Node withPriority(Node priority) {
        return children.isEmpty() ? EmptyNode.INSTANCE : new ChildrenNode(children, priority);
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        if (key.isPriorityChildName()) {
            return getPriority();
        }
        Node child = children.get(key);
        return child == null ? EmptyNode.INSTANCE : child;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        if (key.isPriorityChildName()) {
            return withPriority(child);
        }
        TreeMap<ChildKey, Node> updated = new TreeMap<>(children);
        if (child.isEmpty()) {
            updated.remove(key);
        } else {
            updated.put(key, child);
        }
        return updated.isEmpty() ? EmptyNode.INSTANCE : new ChildrenNode(updated, priority);
    }

    /** Visits each child in key order, and first the priority when asked and there is one. */
    public void forEachChild(ChildVisitor visitor, boolean includePriority) {
        // Firebase visits the priority where its key sorts among the children; this stub always
        // visits it first.
        if (includePriority && !getPriority().isEmpty()) {
            visitor.visitChild(ChildKey.PRIORITY, getPriority());
        }
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            visitor.visitChild(entry.getKey(), entry.getValue());
        }
    }

    /** Told each child by forEachChild. */
    public abstract static class ChildVisitor {
        public abstract void visitChild(ChildKey name, Node child);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> list = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            list.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        return list.iterator();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChildrenNode)) {
            return false;
        }
        ChildrenNode node = (ChildrenNode) other;
        return children.equals(node.children) && getPriority().equals(node.getPriority());
    }

    @Override
    public int hashCode() {
        return children.hashCode() * 31 + getPriority().hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
