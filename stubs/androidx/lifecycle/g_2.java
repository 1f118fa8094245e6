// Stand-in for androidx.lifecycle's Lifecycle.Event: the lifecycle changes an owner reports.
package androidx.lifecycle;

public enum g_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
