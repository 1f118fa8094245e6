// Stand-in for androidx.lifecycle's LifecycleRegistry: an owner's lifecycle, moved on by the events
// handed to it.
package androidx.lifecycle;

public final class LifecycleRegistry {
    public final LifecycleOwner owner;
    public Lifecycle.Event lastEvent;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        // Records only; androidx also notifies observers.
        lastEvent = event;
    }
}
