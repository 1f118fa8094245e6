// Stand-in for Firebase Auth's token refresher task: a Runnable posted to a handler after a delay.
package session;

import android.os.Handler;

public class DelayedRunner {
    public final Handler handler;
    public final Runnable task;
    public long delayMillis;

    public DelayedRunner(Handler handler, Runnable task, long delayMillis) {
        this.handler = handler;
        this.task = task;
        this.delayMillis = delayMillis;
    }

    /** Replaces a pending run. */
    public void schedule() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
}
