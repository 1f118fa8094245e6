// Stand-in for datatransport's SchedulerConfig.Builder as R8 merged it (kind 24): the clock
// and the settings of each priority.
package scheduling;

import java.util.HashMap;

public final class SchedulerBuilder {
    public Object clock;
    public Object values = new HashMap();

    /** kind is the number R8 gave this role of the merged class; only kind 24 exists here. */
    public SchedulerBuilder(int kind) {
    }
}
