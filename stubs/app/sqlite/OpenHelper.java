// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: opens one SQLite database.
package app.sqlite;

public interface OpenHelper {
}
