/*
 * Room-style DAO that keeps assignment rows in the ObdaBexInfoDbModel table. An insertion adapter
 * writes with INSERT OR REPLACE, a shared prepared statement deletes every row, and getAssignment
 * maps the first row of a full-table select back to a model. Each call first asserts it is not
 * inside a suspending transaction, and writes run in their own transaction, which commits only
 * once setTransactionSuccessful is reached.
 */
package vehicle.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telmera.fsdapp.framework.obdaBex.model.ObdaBexInfoDbModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ObdaBexDaoImpl implements ObdaBexDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ObdaBexInfoDbModel> __insertionAdapterOfObdaBexInfoDbModel;

  public final SharedSQLiteStatement __preparedStmtOfClearAssignments;

  public ObdaBexDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObdaBexInfoDbModel = new EntityInsertionAdapter<ObdaBexInfoDbModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a conflicting row instead of failing. The three
        // placeholders are bound in column order by bind.
        return "INSERT OR REPLACE INTO `ObdaBexInfoDbModel` (`vehicleId`,`vehicleName`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObdaBexInfoDbModel value) {
        stmt.bindLong(1, value.getVehicleId());
        // A null vehicle name is stored as SQL NULL, and getAssignment reads it back as null.
        if (value.getVehicleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicleName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfClearAssignments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ObdaBexInfoDbModel";
        return _query;
      }
    };
  }

  @Override
  public void insertAssignment(final ObdaBexInfoDbModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfObdaBexInfoDbModel.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAssignments() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAssignments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAssignments.release(_stmt);
    }
  }

  @Override
  public ObdaBexInfoDbModel getAssignment() {
    final String _sql = "SELECT * FROM ObdaBexInfoDbModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ObdaBexInfoDbModel _result;
      // Only the first row is read: an empty table gives null, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpVehicleId;
        _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _result = new ObdaBexInfoDbModel(_tmpVehicleId,_tmpVehicleName);
        // The id is set after construction because the constructor takes only the vehicle id and
        // name.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally covers both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
