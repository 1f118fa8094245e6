// Stand-in for the Firebase Realtime Database's ServerValues.DeferredValueProvider: the current
// node at a place, read only when a server value needs it.
package nodes;

import snapshot.DataNode;
import snapshot.PathUtils;

public interface NodeContext {
    DataNode node();

    NodeContext child(PathUtils key);
}
