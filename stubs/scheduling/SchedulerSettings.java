// Stand-in for datatransport's SchedulerConfig: the clock and the delay settings of each priority.
package scheduling;

import java.util.Map;

import time.TimeSource;

public final class SchedulerSettings {
    public final TimeSource clock;
    public final Map values;

    public SchedulerSettings(TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
