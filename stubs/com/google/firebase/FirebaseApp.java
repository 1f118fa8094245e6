// Stand-in for FirebaseApp: the app's context. Nothing in this build deletes an app, so the check
// that a deleted app is not used always passes. Its BackgroundStateChangeListener is told when the
// app goes to or leaves the background.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public final Context context;

    public FirebaseApp(Context context) {
        this.context = context;
    }

    public void checkNotDeleted() {
    }

    public interface BackgroundStateChangeListener {
        void onStateChanged(boolean inBackground);
    }
}
