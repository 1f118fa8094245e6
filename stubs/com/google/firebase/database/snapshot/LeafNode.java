// Stand-in for Firebase Realtime Database's leaf nodes: one String, Long, Double or Boolean value
// with a priority.
package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public final class LeafNode implements Node {
    private final Object value;
    private final Node priority;

    public LeafNode(Object value, Node priority) {
        // Takes any value object unchecked; Firebase has a separate leaf class for each of String,
        // Long, Double and Boolean.
        this.value = value;
        this.priority = priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public Node withPriority(Node priority) {
        return new LeafNode(value, priority);
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        return key.isPriorityChildName() ? priority : EmptyNode.INSTANCE;
    }

    /** A leaf has no children: adding one replaces the value with a children node. */
    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        if (key.isPriorityChildName()) {
            return withPriority(child);
        }
        if (child.isEmpty()) {
            return this;
        }
        TreeMap<ChildKey, Node> children = new TreeMap<>();
        children.put(key, child);
        return new ChildrenNode(children, priority);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeafNode && value.equals(((LeafNode) other).value)
                && priority.equals(((LeafNode) other).priority);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + priority.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
