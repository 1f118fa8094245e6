// Stand-in for Firebase Realtime Database's WriteTree: the local writes not yet acknowledged,
// those visible to listeners merged into one CompoundWrite.
package com.google.firebase.database.core;

public final class WriteTree {
    public CompoundWrite visibleWrites = CompoundWrite.EMPTY;
}
