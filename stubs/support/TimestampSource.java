// Stand-in for the Firebase Realtime Database clock.
package support;

public interface TimestampSource {
    long millis();
}
