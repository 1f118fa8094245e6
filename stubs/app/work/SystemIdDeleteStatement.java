// Stand-in for the delete statement of WorkManager's SystemIdInfo DAO: removes the row of one
// work request.
package app.work;

import androidx.work.impl.model.SystemIdInfo;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.scene.MultiTypeHolder;

public final class SystemIdDeleteStatement extends SharedSQLiteStatement {
    public final MultiTypeHolder dao;

    /** kind is the number R8 gave this role of the merged class; only this role exists here. */
    public SystemIdDeleteStatement(MultiTypeHolder dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
