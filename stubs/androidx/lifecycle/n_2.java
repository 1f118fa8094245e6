// Stand-in for androidx.lifecycle's LifecycleRegistry: an owner's lifecycle, moved on by the events
// handed to it.
package androidx.lifecycle;

public final class n_2 {
    public final l_2 owner;
    public g_2 lastEvent;

    public n_2(l_2 owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(g_2 event) {
        lastEvent = event;
    }
}
