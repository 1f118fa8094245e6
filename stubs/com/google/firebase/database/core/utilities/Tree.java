// Stand-in for Firebase Realtime Database's Tree, only its TreeVisitor: called for each tree node
// visited.
package com.google.firebase.database.core.utilities;

import app.scene.MultiTypeHolder;

public final class Tree {
    public interface TreeVisitor {
        void visit(MultiTypeHolder tree);
    }
}
