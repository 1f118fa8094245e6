// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused while it is free; a
// second user at the same time gets a statement of its own.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    protected final RoomDatabase database;
    private SupportSQLiteStatement shared;
    private boolean inUse;

    protected SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public synchronized SupportSQLiteStatement acquire() {
        if (inUse) {
            return database.compileStatement(createQuery());
        }
        // Reusing the cached statement skips the main-thread check that Room makes on every
        // acquire.
        inUse = true;
        if (shared == null) {
            shared = database.compileStatement(createQuery());
        }
        return shared;
    }

    public synchronized void release(SupportSQLiteStatement statement) {
        if (statement == shared) {
            inUse = false;
        }
    }
}
