// Stand-in for WorkManager's WorkProgress row: the progress data stored for one work request.
package model;

public final class StoredRecord {
}
