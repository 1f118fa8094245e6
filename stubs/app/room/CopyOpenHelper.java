// Stand-in for Room's SQLiteCopyOpenHelper: an open helper that starts the database from a copy of
// a prepackaged file (an asset path or a file) before the delegate opens it.
package app.room;

import android.content.Context;

import java.io.File;

import app.sqlite.OpenHelper;

public final class CopyOpenHelper implements OpenHelper {
    public final Context context;
    public final String copyFromAssetPath;
    public final File copyFromFile;
    public final int databaseVersion;
    public final OpenHelper delegate;

    public CopyOpenHelper(Context context, String copyFromAssetPath, File copyFromFile, int databaseVersion, OpenHelper delegate) {
        this.context = context;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        this.databaseVersion = databaseVersion;
        this.delegate = delegate;
    }
}
