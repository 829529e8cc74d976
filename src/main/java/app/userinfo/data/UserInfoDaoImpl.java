/*
 * Room-backed storage for UserInfoDbModel rows. insert writes a row with INSERT OR REPLACE inside
 * a transaction. getUserInfo reads the first row and maps its nine columns back into a model, or
 * returns null when the table is empty. Both use the RoomDatabase passed in; the insertion adapter
 * and delete statement are built once in the constructor and reused. The column list in the insert
 * SQL, the bind indexes and the constructor argument order in getUserInfo must stay in step.
 */
package app.userinfo.data;

import android.database.Cursor;

import com.telmera.fsdapp.framework.userInfo.model.UserInfoDbModel;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInfoDaoImpl implements UserInfoDao {
    public final RoomDatabase database;

    /**
     * Holds the compiled insert statement and binds each entity into it. Because of OR REPLACE, a
     * key conflict replaces the old row instead of failing the insert.
     */
    public final EntityInsertionAdapter<UserInfoDbModel> insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public UserInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserInfoDbModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UserInfoDbModel` (`id`,`first_name`,`last_name`,`initials`,`isDriver`,`avatar_url`,`agreement_accepted`,`eulaUrl`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserInfoDbModel entity) {
                // Bind indexes start at 1 and follow the column list: 1 id, 2 first_name, 3
                // last_name, 4 initials, 5 isDriver, 6 avatar_url, 7 agreement_accepted, 8
                // eulaUrl, 9 accountId.
                statement.bindLong(1, entity.getId());
                // Each nullable text field is bound as SQL NULL when it is null and as its string
                // otherwise; getUserInfo reverses this with isNull checks.
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getInitials() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getInitials());
                }
                // Boolean flags are stored as 1 or 0; getUserInfo reads any non-zero value back as
                // true.
                final int _tmp = entity.isDriver() ? 1 : 0;
                statement.bindLong(5, _tmp);
                if (entity.getAvatarUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAvatarUrl());
                }
                final int _tmp_1 = entity.getEulaAccepted() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.getEulaUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getEulaUrl());
                }
                // id and accountId are bound as longs, but getUserInfo reads them back with
                // getInt.
                statement.bindLong(9, entity.getAccountId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserInfoDbModel";
            }
        };
    }

    @Override
    public void insert(final UserInfoDbModel userInfo) {
        // Room forbids this blocking call inside a suspending transaction. The begin,
        // mark-successful, end sequence commits only if the insert returns normally; if it throws,
        // endTransaction runs without the success mark and the write is rolled back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(userInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public UserInfoDbModel getUserInfo() {
        final String _sql = "SELECT * FROM UserInfoDbModel";
        // The query has no placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        UserInfoDbModel result = null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so the order of columns in SELECT * does not matter;
            // a missing column makes this throw.
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _columnIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _columnIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "initials");
            final int _columnIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
            final int _columnIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _columnIndexOfEulaAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "agreement_accepted");
            final int _columnIndexOfEulaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eulaUrl");
            final int _columnIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            // Only the first row is read: with an empty table the result stays null, and any extra
            // rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_columnIndexOfId);
                final String _tmpFirstName;
                if (_cursor.isNull(_columnIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_columnIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_columnIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_columnIndexOfLastName);
                }
                String _tmpInitials;
                if (_cursor.isNull(_columnIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_columnIndexOfInitials);
                }
                final boolean _tmpIsDriver;
                final int _tmp;
                _tmp = _cursor.getInt(_columnIndexOfIsDriver);
                // For example, a stored 1 gives true and a stored 0 gives false.
                _tmpIsDriver = _tmp != 0;
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_columnIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = _cursor.getString(_columnIndexOfAvatarUrl);
                }
                final boolean _tmpEulaAccepted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_columnIndexOfEulaAccepted);
                _tmpEulaAccepted = _tmp_1 != 0;
                String _tmpEulaUrl;
                if (_cursor.isNull(_columnIndexOfEulaUrl)) {
                    _tmpEulaUrl = null;
                } else {
                    _tmpEulaUrl = _cursor.getString(_columnIndexOfEulaUrl);
                }
                final int _tmpAccountId;
                _tmpAccountId = _cursor.getInt(_columnIndexOfAccountId);
                result = new UserInfoDbModel(_tmpId, _tmpFirstName, _tmpLastName, _tmpInitials, _tmpIsDriver, _tmpAvatarUrl, _tmpEulaAccepted, _tmpEulaUrl, _tmpAccountId);
            }
        } finally {
            // The cursor is closed and the query released even if reading throws; release hands
            // the query object back to Room's shared pool.
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    /**
     * Returns an empty list because every column maps directly to a string, int or boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
