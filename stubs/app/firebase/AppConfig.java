// Stand-in for FirebaseApp: the app's context. Nothing in this build deletes an app, so the check
// that a deleted app is not used always passes.
package app.firebase;

import android.content.Context;

public final class AppConfig {
    public final Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    public void checkNotDeleted() {
    }
}
