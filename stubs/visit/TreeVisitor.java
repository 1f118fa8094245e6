// Stand-in for the Firebase Realtime Database's ImmutableTree.TreeVisitor: called for each value
// in the tree with the accumulated result.
package visit;

import com.google.firebase.database.core.Path;

public interface TreeVisitor {
    Object visit(Path relativePath, Object value, Object accumulated);
}
