// Stand-in for the insertion adapter of WorkManager's SystemIdInfo DAO: stores a SystemIdInfo row,
// replacing the row of the same work request.
package app.work;

import androidx.work.impl.model.SystemIdInfo;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.scene.MultiTypeHolder;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SystemIdInsertAdapter extends EntityInsertionAdapter<SystemIdInfo> {
    public final MultiTypeHolder dao;

    /** kind is the number R8 gave this role of the merged class; only this role exists here. */
    public SystemIdInsertAdapter(MultiTypeHolder dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SystemIdInfo info) {
        if (info.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.workSpecId);
        }
        statement.bindLong(2, info.systemId);
    }
}
