// Stand-in for WorkManager's tracker of the battery not low constraint.
package app.service;

import android.content.Context;

import app.taskexecutor.TaskExecutor;

public final class CacheTracker extends ConstraintTracker {
    public CacheTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
