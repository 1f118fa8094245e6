// Stand-in for the Firebase Realtime Database's TokenProvider.TokenChangeListener: told each new
// auth or App Check token.
package dispatch;

public interface Dispatcher {
    void onTokenChange(String token);
}
