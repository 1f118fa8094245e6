// Stand-in for WorkManager's ConstraintTracker: watches one device condition (battery, storage,
// network) for constraints, from the application context, on the task executor.
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class ConstraintTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    protected ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Kept as given; WorkManager stores the application context instead.
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
