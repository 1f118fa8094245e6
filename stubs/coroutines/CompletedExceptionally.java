// Stand-in for kotlinx-coroutines' CompletedExceptionally (internal): the state of a job that
// failed, with its cause.
package coroutines;

/**
 * No handled flag or makeHandled(), unlike kotlinx-coroutines.
 */
public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
