// Stand-in for datatransport's SchedulerConfig.Flag: conditions a scheduled upload waits for.
package scheduling;

public enum JobFlag {
    DEVICE_IDLE
}
