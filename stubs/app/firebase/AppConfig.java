// Stand-in for FirebaseApp: the app's context; using a deleted app is an error.
package app.firebase;

import android.content.Context;

public final class AppConfig {
    public final Context context;
    private boolean deleted;

    public AppConfig(Context context) {
        this.context = context;
    }

    public void delete() {
        deleted = true;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
