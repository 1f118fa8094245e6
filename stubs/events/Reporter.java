// Stand-in for the Firebase Realtime Database's GetTokenCallback.
package events;

public interface Reporter {
    void onSuccess(String token);

    void onError(String error);
}
