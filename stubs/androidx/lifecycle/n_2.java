// Stand-in for androidx.lifecycle's LifecycleRegistry: an owner's lifecycle, moved on by the events
// handed to it.
package androidx.lifecycle;

public final class n_2 {
    public final LifecycleOwner owner;
    public Lifecycle.Event lastEvent;

    public n_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        lastEvent = event;
    }
}
