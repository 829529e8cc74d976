/*
 * Room-style DAO for the VehicleInfoDbModel table, which has id and name columns. Inserts go
 * through an INSERT OR REPLACE adapter, findVehicleById and getAllVehicles map cursor rows to
 * models, and deleteAllVehicles empties the table. Each method asserts it is not inside a
 * suspending transaction before touching the database. Writes are wrapped in a transaction that
 * commits only when setTransactionSuccessful runs before endTransaction.
 */
package vehicle.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telmera.fsdapp.framework.obdaBex.model.VehicleInfoDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleInfoDaoImpl implements VehicleInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VehicleInfoDbModel> __insertionAdapterOfVehicleInfoDbModel;

  public VehicleInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleInfoDbModel = new EntityInsertionAdapter<VehicleInfoDbModel>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced rather than rejected, so the write keeps the newer values
        // instead of failing.
        return "INSERT OR REPLACE INTO `VehicleInfoDbModel` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleInfoDbModel value) {
        stmt.bindLong(1, value.getId());
        // Null names become SQL NULL, and both readers turn NULL back into a null name.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public void insertVehicle(final VehicleInfoDbModel vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleInfoDbModel.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VehicleInfoDbModel findVehicleById(long id) {
    final String _sql = "SELECT * FROM VehicleInfoDbModel WHERE id = ?";
    // Acquires one bind slot and fills it at index 1 with the id, since SQLite numbers arguments
    // from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final VehicleInfoDbModel _result;
      // With no matching row the result is null; otherwise only the first matching row is mapped.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new VehicleInfoDbModel(_tmpId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are released in finally, on both normal return and exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleInfoDbModel> getAllVehicles() {
    final String _sql = "SELECT * FROM VehicleInfoDbModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Capacity is the cursor's row count, and moveToNext from before the first row visits each
      // row once. An empty table yields an empty list, never null.
      final List<VehicleInfoDbModel> _result = new ArrayList<VehicleInfoDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleInfoDbModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new VehicleInfoDbModel(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllVehicles() {
    __db.assertNotSuspendingTransaction();
    // The delete statement is compiled on each call instead of coming from a shared statement, and
    // it then runs in its own transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM VehicleInfoDbModel");
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
