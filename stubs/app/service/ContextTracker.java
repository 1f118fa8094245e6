// Stand-in for WorkManager's tracker of the storage not low constraint.
package app.service;

import android.content.Context;

import app.taskexecutor.TaskExecutor;

public final class ContextTracker extends ConstraintTracker {
    public ContextTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
