// Stand-in for Firebase Realtime Database's NodeFilter: applies a query's constraints to the
// children of a view's node.
package com.google.firebase.database.core.view.filter;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

public interface NodeFilter {
    /** The filter that only keeps the index, without range or limit. */
    NodeFilter getIndexedFilter();

    /** Filters newSnap, a full replacement of oldSnap, recording changes. */
    IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChildChangeAccumulator accumulator);

    Index getIndex();

    IndexedNode updatePriority(IndexedNode indexed, Node priority);

    /** Puts newChild under key, if the filter keeps it, recording changes. */
    IndexedNode updateChild(IndexedNode indexed, ChildKey key, Node newChild, Path affectedPath,
                            CompleteChildSource source, ChildChangeAccumulator accumulator);

    /** Whether the filter drops children. */
    boolean filtersNodes();

    /**
     * Finds the child next to a given one, in index order, among the children known in full.
     */
    interface CompleteChildSource {
        /**
         * Only this lookup is declared; Firebase's CompleteChildSource also gives the complete
         * child for a key.
         */
        NamedNode findNextChild(Index index, NamedNode child, boolean reverse);
    }
}
