// Stand-in for kotlinx-coroutines' CompletedExceptionally (internal): the state of a job that
// failed, with its cause.
package jobs;

public class CompletedValue {
    public final Throwable cause;

    public CompletedValue(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
