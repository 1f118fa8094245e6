// Stand-in for datatransport's SchedulerConfig.Builder as R8 merged it (kind 24): b the clock,
// c the settings of each priority.
package scheduling;

import java.util.HashMap;

public final class SchedulerBuilder {
    public Object b;
    public Object c = new HashMap();

    /** kind is the number R8 gave this role of the merged class; only kind 24 exists here. */
    public SchedulerBuilder(int kind) {
    }
}
