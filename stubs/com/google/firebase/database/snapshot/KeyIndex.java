// Stand-in for Firebase Realtime Database's KeyIndex: children ordered by their keys.
package com.google.firebase.database.snapshot;

public final class KeyIndex extends Index {
    public static final KeyIndex INSTANCE = new KeyIndex();

    private KeyIndex() {
    }

    @Override
    public int compare(NamedNode a, NamedNode b) {
        return a.name.compareTo(b.name);
    }

    /** For this index the value is the key itself, as a string leaf. */
    @Override
    public NamedNode makeEntry(ChildKey name, Node value) {
        // Firebase asserts a string leaf here; this stub takes any value's text.
        return new NamedNode(ChildKey.fromString(String.valueOf(value.getValue())), EmptyNode.INSTANCE);
    }

    @Override
    public NamedNode maxEntry() {
        return NamedNode.MAX;
    }
}
