// Stand-in for Firebase Realtime Database's CompoundWrite: pending writes, each a node set at a
// path, kept in path order so that a write comes after the writes to its ancestors.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class CompoundWrite implements Iterable<Map.Entry<Path, Node>> {
    public static final CompoundWrite EMPTY = new CompoundWrite(new TreeMap<>());

    private final TreeMap<Path, Node> writes;

    private CompoundWrite(TreeMap<Path, Node> writes) {
        this.writes = writes;
    }

    /** A write below an existing one is merged into it; one above replaces those under it. */
    public CompoundWrite addWrite(Path path, Node node) {
        TreeMap<Path, Node> updated = new TreeMap<>(writes);
        for (Map.Entry<Path, Node> entry : writes.entrySet()) {
            if (entry.getKey().contains(path)) {
                updated.put(entry.getKey(), entry.getValue().updateChild(Path.getRelative(entry.getKey(), path), node));
                return new CompoundWrite(updated);
            }
        }
        updated.keySet().removeIf(path::contains);
        updated.put(path, node);
        return new CompoundWrite(updated);
    }

    /** The writes at and below path, relative to it. */
    public CompoundWrite childCompoundWrite(Path path) {
        if (path.isEmpty()) {
            return this;
        }
        Node complete = getCompleteNode(path);
        TreeMap<Path, Node> child = new TreeMap<>();
        if (complete != null) {
            child.put(Path.EMPTY, complete);
            return new CompoundWrite(child);
        }
        for (Map.Entry<Path, Node> entry : writes.entrySet()) {
            if (path.contains(entry.getKey())) {
                child.put(Path.getRelative(path, entry.getKey()), entry.getValue());
            }
        }
        return new CompoundWrite(child);
    }

    /** The node at path when a write covers it entirely, else null. */
    public Node getCompleteNode(Path path) {
        for (Map.Entry<Path, Node> entry : writes.entrySet()) {
            if (entry.getKey().contains(path)) {
                return entry.getValue().getChild(Path.getRelative(entry.getKey(), path));
            }
        }
        return null;
    }

    /** node with every write applied. */
    public Node apply(Node node) {
        for (Map.Entry<Path, Node> entry : writes.entrySet()) {
            node = node.updateChild(entry.getKey(), entry.getValue());
        }
        return node;
    }

    @Override
    public Iterator<Map.Entry<Path, Node>> iterator() {
        return Collections.unmodifiableMap(writes).entrySet().iterator();
    }
}
