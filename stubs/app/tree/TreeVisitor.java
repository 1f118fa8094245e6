// Stand-in for Firebase Realtime Database's Tree.TreeVisitor: called for each tree node visited.
package app.tree;

import app.scene.MultiTypeHolder;

public interface TreeVisitor {
    void visit(MultiTypeHolder tree);
}
