// Stand-in for Room's SQLiteCopyOpenHelper: an open helper that starts the database from a copy of
// a prepackaged file (an asset path or a file) before the delegate opens it.
package androidx.room;

import android.content.Context;

import java.io.File;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SQLiteCopyOpenHelper implements SupportSQLiteOpenHelper {
    public final Context context;
    public final String copyFromAssetPath;
    public final File copyFromFile;
    public final int databaseVersion;
    public final SupportSQLiteOpenHelper delegate;

    public SQLiteCopyOpenHelper(Context context, String copyFromAssetPath, File copyFromFile, int databaseVersion, SupportSQLiteOpenHelper delegate) {
        this.context = context;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        this.databaseVersion = databaseVersion;
        this.delegate = delegate;
    }
}
