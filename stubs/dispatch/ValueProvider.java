// Stand-in for the Firebase Realtime Database's TokenProvider (no member is called through it).
package dispatch;

public interface ValueProvider {
}
