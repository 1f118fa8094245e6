// Stand-in for Firebase Realtime Database's NodeFilter.CompleteChildSource: finds the child next
// to a given one, in index order, among the children known in full.
package filter;

import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.NamedNode;

public interface ChildSource {
    NamedNode findNextChild(Index index, NamedNode child, boolean reverse);
}
