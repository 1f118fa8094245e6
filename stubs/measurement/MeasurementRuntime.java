// Stand-in for the measurement SDK's runtime: its services and the worker that runs its tasks in
// order.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementRuntime {
    public final ServiceRegistry services;
    private final Worker scheduler = new Worker();
    /** Events logged so far: app id, name, parameters. */
    public final List<Object[]> events = new ArrayList<>();

    public MeasurementRuntime(ServiceRegistry services) {
        this.services = services;
    }

    public Worker getScheduler() {
        return scheduler;
    }

    public synchronized void record(String appId, String name, Bundle params) {
        events.add(new Object[]{appId, name, params});
    }

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "Measurement Worker");
            thread.setDaemon(true);
            return thread;
        });

        public void schedule(Runnable task) {
            executor.execute(task);
        }
    }
}
