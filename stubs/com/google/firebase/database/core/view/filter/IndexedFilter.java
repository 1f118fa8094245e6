// Stand-in for Firebase Realtime Database's IndexedFilter: keeps every child, ordered by the
// index, and records what changed.
package com.google.firebase.database.core.view.filter;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.core.view.filter.NodeFilter.CompleteChildSource;

public final class IndexedFilter implements NodeFilter {
    private final Index index;

    /** kind is the number R8 gave this role of the merged class; only this role exists here. */
    public IndexedFilter(Index index, int kind) {
        // kind is ignored; Firebase's IndexedFilter constructor takes the index alone.
        this.index = index;
    }

    @Override
    public NodeFilter getIndexedFilter() {
        return this;
    }

    @Override
    public IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChildChangeAccumulator accumulator) {
        if (accumulator != null) {
            for (NamedNode child : oldSnap.node) {
                if (newSnap.node.getImmediateChild(child.name).isEmpty()) {
                    accumulator.childChanged(child.name, child.node, EmptyNode.INSTANCE);
                }
            }
            for (NamedNode child : newSnap.node) {
                accumulator.childChanged(child.name, oldSnap.node.getImmediateChild(child.name), child.node);
            }
        }
        return newSnap;
    }

    @Override
    public Index getIndex() {
        return index;
    }

    @Override
    public IndexedNode updatePriority(IndexedNode indexed, Node priority) {
        return indexed.node.isEmpty() ? indexed : new IndexedNode(indexed.node.withPriority(priority), indexed.ordering);
    }

    @Override
    public IndexedNode updateChild(IndexedNode indexed, ChildKey key, Node newChild, Path affectedPath,
                                   CompleteChildSource source, ChildChangeAccumulator accumulator) {
        Node oldChild = indexed.node.getImmediateChild(key);
        // Firebase also asserts that the node's index matches, and compares only the children at
        // affectedPath plus whether each is empty; this stub compares whole children and ignores
        // affectedPath.
        if (oldChild.equals(newChild)) {
            return indexed;
        }
        if (accumulator != null) {
            accumulator.childChanged(key, oldChild, newChild);
        }
        return indexed.withChild(key, newChild);
    }

    @Override
    public boolean filtersNodes() {
        return false;
    }
}
