// Stand-in for the Firebase Realtime Database's persistence storage, as tracked queries are saved.
package cache;

public interface EntryStore {
    void save(TrackedEntry entry);
}
