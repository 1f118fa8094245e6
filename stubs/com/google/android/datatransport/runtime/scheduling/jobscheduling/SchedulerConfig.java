// Stand-in for datatransport's SchedulerConfig: the clock and the delay settings of each priority;
// its ConfigValue (the base delay, the longest delay allowed and the job flags for uploads of one
// priority) and its Flag (conditions a scheduled upload waits for).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;
import java.util.Set;

import com.google.android.datatransport.runtime.time.Clock;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }

    public static final class ConfigValue {
        public final Long delta;
        public final Long maxAllowedDelay;
        public final Set flags;

        public ConfigValue(Long delta, Long maxAllowedDelay, Set flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }

    public enum Flag {
        DEVICE_IDLE
    }
}
