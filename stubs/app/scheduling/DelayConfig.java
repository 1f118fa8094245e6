// Stand-in for Google datatransport's SchedulerConfig.ConfigValue: the base delay, the longest
// delay allowed and the job flags for uploads of one priority.
package app.scheduling;

import java.util.Set;

public final class DelayConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public DelayConfig(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
