// Stand-in for SupportSQLiteOpenHelper.Factory: makes the open helper for a configuration.
package app.sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfig config);
}
