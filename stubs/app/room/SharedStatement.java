// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused while it is free; a
// second user at the same time gets a statement of its own.
package app.room;

import app.statement.Statement;

public abstract class SharedStatement {
    protected final Database database;
    private Statement shared;
    private boolean inUse;

    protected SharedStatement(Database database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public synchronized Statement acquire() {
        if (inUse) {
            return database.compileStatement(createQuery());
        }
        inUse = true;
        if (shared == null) {
            shared = database.compileStatement(createQuery());
        }
        return shared;
    }

    public synchronized void release(Statement statement) {
        if (statement == shared) {
            inUse = false;
        }
    }
}
