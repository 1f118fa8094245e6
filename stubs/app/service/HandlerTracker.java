// Stand-in for WorkManager's tracker of the network state constraint.
package app.service;

import android.content.Context;

import app.taskexecutor.TaskExecutor;

public final class HandlerTracker extends ConstraintTracker {
    public HandlerTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
