/*
 * Implements the technician DAO over a RoomDatabase with hand-bound SQLite statements. Reads use a
 * pooled RoomSQLiteQuery and a Cursor, and both are released in a finally block. Writes run inside
 * a transaction that is marked successful only after the statement executes, so a thrown exception
 * rolls it back. The insertion adapter and delete statement are built once in the constructor and
 * reused for every call. Every blocking method first asserts it is not inside a suspending
 * transaction.
 */
package app.technician;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.technicians.model.TechnicianDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TechnicianDaoImpl implements TechnicianDao {
    /**
     * Database that supplies queries, cursors and transactions to every method.
     */
    private final RoomDatabase __db;

    /**
     * Binds a TechnicianDbModel to the INSERT OR REPLACE statement, so a row that conflicts on a
     * unique constraint is removed and replaced.
     */
    private final EntityInsertionAdapter<TechnicianDbModel> __insertionAdapterOfTechnicianDbModel;

    /**
     * Reusable compiled delete statement; each acquire must be paired with a release so it can be
     * handed out again.
     */
    private final SharedSQLiteStatement __deleteStatement;

    public TechnicianDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTechnicianDbModel = new EntityInsertionAdapter<TechnicianDbModel>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, TechnicianDbModel entity) {
                // Bind indexes 1 to 5 follow the column order in createQuery. The id is a
                // primitive and is always bound, and each string column becomes SQL NULL when its
                // getter returns null.
                statement.bindLong(1, entity.getId());
                final String _tmpFirstName = entity.getFirstName();
                if (_tmpFirstName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpFirstName);
                }
                final String _tmpLastName = entity.getLastName();
                if (_tmpLastName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpLastName);
                }
                final String _tmpInitials = entity.getInitials();
                if (_tmpInitials == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpInitials);
                }
                final String _tmpMobileNumber = entity.getMobileNumber();
                if (_tmpMobileNumber == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpMobileNumber);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TechnicianDbModel` (`id`,`first_name`,`last_name`,`initials`,`mobile_number`) VALUES (?,?,?,?,?)";
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TechnicianDbModel WHERE id = ?";
            }
        };
    }

    /**
     * No type converters are needed because every column maps to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getVisitTechnicianIds() {
        final String _sql = "SELECT technicianIds from VisitDbModel";
        // Zero bind arguments; the query comes from Room's pool and must be released afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room guard that rejects this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<String> _result;
        try {
            // Presized to the row count, with one entry per visit row and duplicates kept.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A visit with NULL technicianIds yields a null element, so callers can receive
                // nulls in the list.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
        } finally {
            // Closing the cursor and releasing the query in finally keeps the pool usable even
            // when reading throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public List<Integer> filterMissingIds(List<Integer> technicianIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id FROM TechnicianDbModel WHERE id NOT IN (");
        final int _inputSize = technicianIds.size();
        // Adds one placeholder per element: [4, 9] gives "NOT IN (?,?)", then 4 is bound at index
        // 1 and 9 at index 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (Integer _item : technicianIds) {
            // A null element is bound as SQL NULL, and under SQL rules NOT IN with a NULL in the
            // list matches no row, so the result is then empty.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Integer> _result;
        try {
            _result = new ArrayList<>(_cursor.getCount());
            // Each returned id is a stored technician id absent from the input, in cursor order.
            while (_cursor.moveToNext()) {
                final Integer _item_1;
                if (_cursor.isNull(0)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getInt(0);
                }
                _result.add(_item_1);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void insert(TechnicianDbModel technician) {
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. Without setTransactionSuccessful, endTransaction
        // rolls the insert back, which is what happens if the adapter throws.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTechnicianDbModel.insert(technician);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public TechnicianDbModel getById(int id) {
        final String _sql = "SELECT * FROM TechnicianDbModel WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        TechnicianDbModel _result = null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name from the SELECT * result, and a missing column
            // throws instead of reading the wrong field.
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _columnIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _columnIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "initials");
            final int _columnIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
            // No matching row leaves _result null, so callers must handle a null return.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // The id is read as an int with no null check, unlike the string columns.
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
                final String _tmpInitials;
                if (_cursor.isNull(_columnIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_columnIndexOfInitials);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_columnIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_columnIndexOfMobileNumber);
                }
                _result = new TechnicianDbModel(_tmpId, _tmpFirstName, _tmpLastName, _tmpInitials,
                        _tmpMobileNumber);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void delete(int id) {
        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction opens. An id with no row deletes nothing and
        // raises no error.
        final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Only a completed executeUpdateDelete marks the transaction successful.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returns the statement to the shared holder after the transaction ends, whether or
            // not the delete succeeded.
            __deleteStatement.release(_stmt);
        }
    }
}
