// Stand-in for Firebase Realtime Database's NamedNode: a child key with its node.
package com.google.firebase.database.snapshot;

public final class NamedNode {
    public static final NamedNode MIN = new NamedNode(ChildKey.MIN_NAME, EmptyNode.INSTANCE);
    /**
     * Firebase gives MAX a node sorting after all others, not an empty one.
     */
    public static final NamedNode MAX = new NamedNode(ChildKey.MAX_NAME, EmptyNode.INSTANCE);

    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamedNode && name.equals(((NamedNode) other).name)
                && node.equals(((NamedNode) other).node);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + node.hashCode();
    }

    @Override
    public String toString() {
        return "NamedNode{name=" + name + ", node=" + node + "}";
    }
}
