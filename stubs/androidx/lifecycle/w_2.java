// Stand-in for androidx.lifecycle's ServiceLifecycleDispatcher.DispatchRunnable: hands one event to
// a registry, once.
package androidx.lifecycle;

public final class w_2 implements Runnable {
    private final n_2 registry;
    private final Lifecycle.Event event;
    private boolean dispatched;

    public w_2(n_2 registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!dispatched) {
            registry.handleLifecycleEvent(event);
            dispatched = true;
        }
    }
}
