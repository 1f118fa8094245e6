// Stand-in for the Firebase Realtime Database's Node: a leaf value or a parent of named children,
// each with a priority.
package snapshot;

public interface DataNode {
    boolean isLeaf();

    boolean isEmpty();

    Object getValue();

    DataNode getPriority();

    DataNode withPriority(DataNode priority);

    DataNode getImmediateChild(PathUtils key);
}
