// Stand-in for Google Play services' Task: here a task is made finished, with a result or an
// exception (see Tasks).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    /** The result; a failed task throws its exception wrapped. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /** The task the continuation returns; a continuation that throws gives a failed task. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        try {
            // Runs at once on the caller's thread, not on the library's main thread.
            return continuation.then(this);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
