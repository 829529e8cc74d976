/*
 * Implements AddressDao against a RoomDatabase. The constructor builds an insertion adapter whose
 * SQL and bind method map an AddressDbModel onto five columns, and insertAddress runs that adapter
 * inside a transaction. getAddressByVisitId binds the visit id into a pooled query and reads at
 * most one row. It rebuilds the model from the cursor, then closes the cursor and releases the
 * statement.
 */
package app.visits.dao;

import android.database.Cursor;

import com.telmera.fsdapp.framework.visits.model.AddressDbModel;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDaoImpl implements AddressDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AddressDbModel> __insertionAdapterOfAddressDbModel;

  public AddressDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressDbModel = new EntityInsertionAdapter<AddressDbModel>(__db) {
      @Override
      public String createQuery() {
        // Conflicting rows are replaced rather than rejected. The id is bound as given, with no
        // nullif, so the caller's id value is written as is.
        return "INSERT OR REPLACE INTO `AddressDbModel` (`fullAddress`,`longitude`,`latitude`,`id`,`visitId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AddressDbModel entity) {
        // Nullable strings take the bindNull branch, because bindString does not accept null.
        if (entity.getFullAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFullAddress());
        }
        statement.bindDouble(2, entity.getLongitude());
        statement.bindDouble(3, entity.getLatitude());
        statement.bindLong(4, entity.getId());
        if (entity.visitId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.visitId);
        }
      }
    };
  }

  @Override
  public void insertAddress(final AddressDbModel addressDbModel) {
    // Room throws here if a suspending transaction is open, since this blocking call cannot join
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddressDbModel.insert(addressDbModel);
      __db.setTransactionSuccessful();
    } finally {
      // If insert threw, setTransactionSuccessful was skipped, so endTransaction rolls the write
      // back instead of committing it.
      __db.endTransaction();
    }
  }

  @Override
  public AddressDbModel getAddressByVisitId(final String visitId) {
    // LIMIT 1 means only the first matching row is used. A null visitId binds NULL, and visitId ==
    // NULL is never true in SQLite, so that lookup returns null.
    final String _sql = "SELECT * FROM AddressDbModel WHERE visitId == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result set lacks the column, so a schema change that drops a column fails
      // here.
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final AddressDbModel _result;
      // When no row matches, the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpFullAddress;
        if (_cursor.isNull(_cursorIndexOfFullAddress)) {
          _tmpFullAddress = null;
        } else {
          _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
        }
        final float _tmpLongitude;
        // The coordinates are bound as doubles but read back with getFloat, so they return at
        // float precision.
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        final float _tmpLatitude;
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        _result = new AddressDbModel(_tmpFullAddress,_tmpLongitude,_tmpLatitude);
        // The constructor takes only the three data fields, so id and visitId are set afterwards.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _result.visitId = null;
        } else {
          _result.visitId = _cursor.getString(_cursorIndexOfVisitId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement to the pool in finally prevents both from
      // leaking when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
