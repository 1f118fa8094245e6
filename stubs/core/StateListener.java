// Stand-in for FirebaseApp.BackgroundStateChangeListener.
package core;

public interface StateListener {
    void onStateChanged(boolean inBackground);
}
