// Stand-in for SupportSQLiteOpenHelper.Callback: the schema version it creates and upgrades to.
package app.sqlite;

public class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }
}
