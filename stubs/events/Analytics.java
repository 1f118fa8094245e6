// Stand-in for the Firebase Realtime Database's PersistentConnection, as the background listener
// holds it.
package events;

public interface Analytics {
}
