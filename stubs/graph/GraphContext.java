// Stand-in for androidx concurrent-futures' AbstractResolvableFuture, as the atomic helpers see it.
package graph;

public abstract class GraphContext {
}
