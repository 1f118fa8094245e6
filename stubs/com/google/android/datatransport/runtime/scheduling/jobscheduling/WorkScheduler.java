// Stand-in for Google datatransport's WorkScheduler, which schedules the upload of stored events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface WorkScheduler {
}
