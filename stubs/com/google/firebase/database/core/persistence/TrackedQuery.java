// Stand-in for the Firebase Realtime Database's TrackedQuery: a query kept in the local cache.
package com.google.firebase.database.core.persistence;

public final class TrackedQuery {
    public final long id;
    public final Object spec;
    public final long timestamp;
    public final boolean complete;
    public final boolean active;

    public TrackedQuery(long id, Object spec, long timestamp, boolean complete, boolean active) {
        this.id = id;
        this.spec = spec;
        this.timestamp = timestamp;
        this.complete = complete;
        this.active = active;
    }
}
