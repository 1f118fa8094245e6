// Stand-in for Firebase Realtime Database's IndexedNode: a node with the ordering its children
// are iterated in. The sorted children are worked out on first iteration and kept.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IndexedNode implements Iterable<NamedNode> {
    public final Node node;
    public final Index ordering;
    public List<NamedNode> children;

    public IndexedNode(Node node, Index ordering) {
        this(node, ordering, null);
    }

    public IndexedNode(Node node, Index ordering, List<NamedNode> children) {
        this.node = node;
        this.ordering = ordering;
        this.children = children;
    }

    public IndexedNode withChild(ChildKey key, Node child) {
        return new IndexedNode(node.updateImmediateChild(key, child), ordering);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        if (children == null) {
            List<NamedNode> sorted = new ArrayList<>();
            for (NamedNode child : node) {
                sorted.add(child);
            }
            sorted.sort(ordering != null ? ordering : KeyIndex.INSTANCE);
            children = sorted;
        }
        return children.iterator();
    }
}
