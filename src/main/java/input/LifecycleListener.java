/*
 * Declares three no-argument callbacks for pausing, resuming and disposing of an application.
 */
package input;

/** Listener for application lifecycle events. */
public interface LifecycleListener {
    /**
     * A no-arg callback beside pause and resume; implementors must provide all three.
     */
    void dispose();

    void pause();

    void resume();
}
