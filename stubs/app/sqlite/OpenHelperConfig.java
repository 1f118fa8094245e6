// Stand-in for SupportSQLiteOpenHelper.Configuration: the context, database name and callback an
// open helper is made with.
package app.sqlite;

import android.content.Context;

public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;

    public OpenHelperConfig(Context context, String name, OpenHelperCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
