// Stand-in for Firebase Realtime Database's ChildChangeAccumulator: the child changes a filter
// made, by key, as (node before, node after). An empty node means absent.
package com.google.firebase.database.core.view.filter;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChildChangeAccumulator {
    public final Map<ChildKey, Node[]> changes = new LinkedHashMap<>();

    /** A second change to the same child keeps the first before-node. */
    public void childChanged(ChildKey key, Node before, Node after) {
        // Merges any two changes unchecked; Firebase throws on impossible pairs, like a child
        // added twice.
        Node[] known = changes.get(key);
        if (known != null) {
            before = known[0];
        }
        if (before.equals(after)) {
            changes.remove(key);
        } else {
            changes.put(key, new Node[]{before, after});
        }
    }
}
