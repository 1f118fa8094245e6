// Stand-in for Google datatransport's SynchronizationGuard, which runs work under the store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
}
