// Stand-in for App Check's DefaultTokenRefresher: runs the refresh after a delay; scheduling again
// replaces the pending run.
package com.google.firebase.appcheck.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DefaultTokenRefresher {
    public final ScheduledExecutorService executor;
    public final Runnable refresh;
    public ScheduledFuture<?> pending;

    public DefaultTokenRefresher(ScheduledExecutorService executor, Runnable refresh) {
        this.executor = executor;
        this.refresh = refresh;
    }

    /**
     * Unlike App Check's refresher, which retries a failed refresh after growing delays, this runs
     * refresh once and never retries.
     */
    public synchronized void schedule(long delayMillis) {
        cancel();
        pending = executor.schedule(refresh, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }
}
