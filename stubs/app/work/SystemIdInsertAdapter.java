// Stand-in for the insertion adapter of WorkManager's SystemIdInfo DAO: stores a SystemIdInfo row,
// replacing the row of the same work request.
package app.work;

import app.room.Database;
import app.room.InsertionAdapter;
import app.scene.MultiTypeHolder;
import app.statement.Statement;

public final class SystemIdInsertAdapter extends InsertionAdapter<SystemIdInfo> {
    public final MultiTypeHolder dao;

    /** kind is the number R8 gave this role of the merged class; only this role exists here. */
    public SystemIdInsertAdapter(MultiTypeHolder dao, Database database, int kind) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(Statement statement, SystemIdInfo info) {
        if (info.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.workSpecId);
        }
        statement.bindLong(2, info.systemId);
    }
}
