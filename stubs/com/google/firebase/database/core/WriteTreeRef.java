// Stand-in for Firebase Realtime Database's WriteTreeRef: a WriteTree seen from one path.
package com.google.firebase.database.core;

public final class WriteTreeRef {
    public final Path path;
    public final WriteTree tree;

    public WriteTreeRef(Path path, WriteTree tree) {
        this.path = path;
        this.tree = tree;
    }
}
