package d0;

/** Listener for application lifecycle events. */
public interface k_2 {
    /**
     * A no-arg callback beside pause and resume; implementors must provide all three.
     */
    void a();

    void pause();

    void resume();
}
