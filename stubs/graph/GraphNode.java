// Stand-in for AbstractResolvableFuture's listener node (package-private in androidx).
package graph;

public final class GraphNode {
}
