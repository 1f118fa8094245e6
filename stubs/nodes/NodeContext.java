// Stand-in for the Firebase Realtime Database's ServerValues.DeferredValueProvider: the current
// node at a place, read only when a server value needs it.
package nodes;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public interface NodeContext {
    Node node();

    NodeContext child(ChildKey key);
}
