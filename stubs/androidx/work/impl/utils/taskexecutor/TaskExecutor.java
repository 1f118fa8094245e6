// Stand-in for WorkManager's TaskExecutor: runs WorkManager's background tasks.
package androidx.work.impl.utils.taskexecutor;

public interface TaskExecutor {
    /** Runs the task on the background task thread. */
    void postOnExecutor(Runnable runnable);
}
