// Stand-in for WorkManager's tracker of the battery charging constraint.
package app.service;

import android.content.Context;

import app.taskexecutor.TaskExecutor;

public final class StoreTracker extends ConstraintTracker {
    public StoreTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
