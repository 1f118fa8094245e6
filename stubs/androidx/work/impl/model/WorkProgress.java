// Stand-in for WorkManager's WorkProgress row: the progress data stored for one work request.
package androidx.work.impl.model;

public final class WorkProgress {
}
