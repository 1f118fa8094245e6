// Stand-in for Google datatransport's WorkInitializer: the parts that reschedule stored events.
package scheduling;

import java.util.concurrent.Executor;

import persistence.EventStore;
import sync.SyncGuard;

public final class SchedulerInitializer {
    public final Executor executor;
    public final EventStore store;
    public final TaskScheduler scheduler;
    public final SyncGuard guard;

    public SchedulerInitializer(Executor executor, EventStore store, TaskScheduler scheduler, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
