// Stand-in for AbstractResolvableFuture's waiter node (package-private in androidx).
package graph;

public final class GraphEdge {
}
