// Stand-in for the main-thread executor of WorkManager's TaskExecutor (an R8 lambda class): runs
// tasks through the owner's main-thread Handler.
package app.taskexecutor;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.scene.MultiTypeHolder;

public final class ExecutorRunnable implements Executor {
    private final Object owner;

    /** kind is the number R8 gave this lambda; 0, the main-thread executor, is the only one. */
    public ExecutorRunnable(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) ((MultiTypeHolder) owner).secondary).post(command);
    }
}
