// Stand-in for WorkManager's ConstraintTracker: watches one device condition (battery, storage,
// network) for constraints, from the application context, on the task executor.
package app.service;

import android.content.Context;

import app.taskexecutor.TaskExecutor;

public abstract class ConstraintTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    protected ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
