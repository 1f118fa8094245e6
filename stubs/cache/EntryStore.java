// Stand-in for the Firebase Realtime Database's persistence storage, as tracked queries are saved.
package cache;

import com.google.firebase.database.core.persistence.TrackedQuery;

public interface EntryStore {
    void save(TrackedQuery entry);
}
