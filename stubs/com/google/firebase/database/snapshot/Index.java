// Stand-in for Firebase Realtime Database's Index: an ordering of children (by key, value, ...).
package com.google.firebase.database.snapshot;

import java.util.Comparator;

public abstract class Index implements Comparator<NamedNode> {
    @Override
    public abstract int compare(NamedNode a, NamedNode b);

    /** The entry that sorts where a child named name holding value would. */
    public abstract NamedNode makeEntry(ChildKey name, Node value);

    /** An entry that sorts after every child. */
    public abstract NamedNode maxEntry();
}
