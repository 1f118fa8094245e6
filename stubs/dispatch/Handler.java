// Stand-in for the Firebase Realtime Database's token completion listener as the token tasks
// finish it: the token goes to the reporter on the executor.
package dispatch;

import events.Reporter;

import java.util.concurrent.Executor;

public final class Handler {
    public final Object executor;
    public final Object reporter;

    public Handler(Executor executor, Reporter reporter) {
        this.executor = executor;
        this.reporter = reporter;
    }

    /** token may be null (no signed-in user). */
    public void finish(Object token) {
        ((Executor) executor).execute(() -> ((Reporter) reporter).onSuccess((String) token));
    }
}
