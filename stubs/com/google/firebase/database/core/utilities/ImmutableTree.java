// Stand-in for the Firebase Realtime Database's ImmutableTree, only its TreeVisitor: called for
// each value in the tree with the accumulated result.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public final class ImmutableTree {
    public interface TreeVisitor {
        Object visit(Path relativePath, Object value, Object accumulated);
    }
}
