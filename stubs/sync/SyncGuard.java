// Stand-in for Google datatransport's SynchronizationGuard, which runs work under the store's lock.
package sync;

public interface SyncGuard {
}
