// Stand-in for Firebase Realtime Database's EmptyNode: the node with no value and no children.
package com.google.firebase.database.snapshot;

import java.util.Collections;

public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
        super(Collections.emptyMap(), null);
    }

    @Override
    public Node getPriority() {
        return this;
    }

    @Override
    public Node withPriority(Node priority) {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Node && ((Node) other).isEmpty();
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
