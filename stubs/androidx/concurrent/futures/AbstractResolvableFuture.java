// Stand-in for androidx concurrent-futures' AbstractResolvableFuture, as the atomic helpers see it,
// with its waiter node (Waiter) and listener node (Listener), both package-private in androidx.
package androidx.concurrent.futures;

public abstract class AbstractResolvableFuture {
    public static final class Waiter {
    }

    public static final class Listener {
    }
}
