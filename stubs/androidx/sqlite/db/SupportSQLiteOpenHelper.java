// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: opens one SQLite database. Its Callback
// holds the schema version it creates and upgrades to; its Configuration the context, database
// name and callback an open helper is made with; its Factory makes the open helper for a
// configuration.
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper {
    class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }
    }

    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration config);
    }
}
