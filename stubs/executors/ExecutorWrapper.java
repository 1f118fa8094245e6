// Stand-in for the Firebase executor the token listeners run on: one thread, tasks in order.
package executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorWrapper extends ThreadPoolExecutor {
    public ExecutorWrapper() {
        super(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // An idle thread ends, so the executor never keeps the process alive.
        allowCoreThreadTimeOut(true);
    }
}
