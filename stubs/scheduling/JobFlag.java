// Stand-in for datatransport's SchedulerConfig.Flag: conditions a scheduled upload waits for.
package scheduling;

public enum JobFlag {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
