/*
 * Reads and writes FeatureDbModel rows through Room. The constructor builds an insertion adapter
 * whose upsert statement binds id, name and enabled, and saveFeature runs it inside a transaction.
 * Both lookups bind the name to a pooled query, read only the first row, and close the cursor and
 * release the statement in finally blocks. A name with no row gives null from either lookup.
 */
package app.featureflags;

import android.database.Cursor;

import com.telmera.fsdapp.framework.featuretoggle.model.FeatureDbModel;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FeatureDbDaoImpl implements FeatureDbDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<FeatureDbModel> insertionAdapter;

    public FeatureDbDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<FeatureDbModel>(database) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL rather than storing 0, and OR REPLACE overwrites
                // a row that conflicts instead of failing.
                return "INSERT OR REPLACE INTO `FeatureDbModel` (`id`,`featureName`,`enabled`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FeatureDbModel value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                // SQLite has no boolean type, so enabled is stored as 1 or 0, and both lookups
                // read any nonzero value back as true.
                final int _tmp = value.getEnabled() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }
        };
    }

    @Override
    public void saveFeature(FeatureDbModel featureDbModel) {
        // Room's guard against making this blocking call from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(featureDbModel);
            // Without this mark endTransaction rolls the insert back, so an exception from insert
            // leaves the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Boolean getEnabledByName(String featureName) {
        final String sql = "SELECT enabled from FeatureDbModel WHERE featureName == ?";
        // acquire takes a statement from Room's shared pool, sized for one argument; the release
        // in finally returns it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and "featureName == NULL" matches no row, so the result is
        // null.
        if (featureName == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, featureName);
        }
        database.assertNotSuspendingTransaction();
        final Boolean _result;
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // Three outcomes: null for no row or a NULL column, false for 0, true for any
                // other value, so 2 gives true.
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
                }
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            statement.release();
        }
        return _result;
    }

    @Override
    public FeatureDbModel getFeatureByName(String featureName) {
        final String sql = "SELECT * from FeatureDbModel WHERE featureName == ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (featureName == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, featureName);
        }
        database.assertNotSuspendingTransaction();
        final FeatureDbModel _result;
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "featureName");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfFeatureName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfFeatureName);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                // Unlike getEnabledByName, enabled is read as a plain int and always becomes a
                // non-null boolean.
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                _result = new FeatureDbModel(_tmpId, _tmpName, _tmpEnabled);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            statement.release();
        }
        return _result;
    }

    /**
     * No type converters are needed, since the three columns use plain SQLite types.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
