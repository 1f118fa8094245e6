// Stand-in for Room's EntityInsertionAdapter: inserts an entity with a shared insert statement.
package app.room;

import app.statement.Statement;

public abstract class InsertionAdapter<T> extends SharedStatement {
    protected InsertionAdapter(Database database) {
        super(database);
    }

    protected abstract void bind(Statement statement, T entity);

    public final void insert(T entity) {
        Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
