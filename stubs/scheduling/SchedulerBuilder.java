// Stand-in for datatransport's SchedulerConfig.Builder as R8 merged it (kind 24): b the clock,
// c the settings of each priority.
package scheduling;

import java.util.HashMap;

public final class SchedulerBuilder {
    public final int kind;
    public Object b;
    public Object c = new HashMap();

    public SchedulerBuilder(int kind) {
        this.kind = kind;
    }
}
