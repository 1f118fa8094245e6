// Stand-in for kotlinx-coroutines' resumeCancellableWith (internal): resumes an intercepted
// continuation, which hands the resumption to its dispatcher.
package coroutines;

import kotlin.coroutines.Continuation;

public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** onCancellation is not used here: a plain continuation cannot be cancelled. */
    public static void resumeCancellable(Continuation continuation, Object result, Object onCancellation) {
        // No check for cancellation before resuming, unlike kotlinx-coroutines.
        continuation.resumeWith(result);
    }
}
