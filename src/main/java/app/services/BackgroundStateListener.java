/*
 * Turns background and foreground changes into paired begin and end calls, both labelled
 * app_in_background, on the wrapped persistent connection.
 */
package app.services;

import com.google.firebase.database.connection.PersistentConnection;
import com.google.firebase.database.connection.PersistentConnectionImpl;

import com.google.firebase.FirebaseApp.BackgroundStateChangeListener;

public final class BackgroundStateListener implements BackgroundStateChangeListener {
    public final PersistentConnection analytics;

    public BackgroundStateListener(PersistentConnectionImpl analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onStateChanged(boolean inBackground) {
        PersistentConnection analytics = this.analytics;
        // True begins the event and false ends it, and repeated calls with the same value are
        // passed on unchanged.
        if (inBackground) {
            ((PersistentConnectionImpl) analytics).beginEvent("app_in_background");
        } else {
            ((PersistentConnectionImpl) analytics).endEvent("app_in_background");
        }
    }
}
