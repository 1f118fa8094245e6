// Stand-in for Firebase Realtime Database's DataSnapshot: the data at one location, read-only.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    public final IndexedNode node;

    public DataSnapshot(IndexedNode node) {
        this.node = node;
    }

    /** The data at a relative path such as "a/b/c"; empty where nothing is stored. */
    public DataSnapshot child(String path) {
        // Key characters Firebase forbids, such as '.' or '#', are not checked here; Firebase's
        // child throws DatabaseException for them.
        return new DataSnapshot(new IndexedNode(node.node.getChild(new Path(path)), KeyIndex.INSTANCE));
    }

    public Node getNode() {
        return node.node;
    }

    /**
     * The value converted to type: numbers convert between Integer, Long, Double and Float,
     * Object and Map take the plain value; null when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        Object value = node.node.getValue();
        if (value == null || type.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) {
                // Narrowed without a range check, so 3000000000L read as Integer gives
                // -1294967296, where Firebase throws DatabaseException.
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == Long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (type == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
            if (type == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        throw new IllegalArgumentException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName());
    }

    /** Whether anything is stored here. */
    public boolean exists() {
        return !node.node.isEmpty();
    }

    /** The direct children, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (NamedNode child : node) {
            children.add(new DataSnapshot(new IndexedNode(child.node, KeyIndex.INSTANCE)));
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { value = " + node.node.getValue() + " }";
    }
}
