// Stand-in for Google datatransport's WorkScheduler, which schedules the upload of stored events.
package scheduling;

public interface TaskScheduler {
}
