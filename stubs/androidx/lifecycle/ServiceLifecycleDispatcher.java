// Stand-in for androidx.lifecycle's ServiceLifecycleDispatcher, only its DispatchRunnable: hands one
// event to a registry, once.
package androidx.lifecycle;

public final class ServiceLifecycleDispatcher {
    public static final class DispatchRunnable implements Runnable {
        private final LifecycleRegistry registry;
        private final Lifecycle.Event event;
        private boolean dispatched;

        public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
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
}
