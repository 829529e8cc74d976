/*
 * Implements ContactMethodDao on a RoomDatabase. The insertion adapter maps type, value, id and
 * contactId onto columns and turns a zero id into NULL so SQLite assigns one. Inserts run inside a
 * transaction. The query binds the long contactId, rebuilds one model per matching row, and always
 * closes the cursor and releases the pooled statement.
 */
package app.visits.dao;

import android.database.Cursor;

import com.telmera.fsdapp.framework.visits.model.ContactMethodDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactMethodDaoImpl implements ContactMethodDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ContactMethodDbModel> __insertionAdapterOfContactMethodDbModel;

  public ContactMethodDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactMethodDbModel = new EntityInsertionAdapter<ContactMethodDbModel>(__db) {
      @Override
      public String createQuery() {
        // A zero id is stored as NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `ContactMethodDbModel` (`type`,`value`,`id`,`contactId`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ContactMethodDbModel entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        statement.bindLong(3, entity.getId());
        // contactId is a primitive long, so it is always bound and never NULL. A 0 is written as
        // 0, because unlike the id it does not pass through nullif.
        statement.bindLong(4, entity.getContactId());
      }
    };
  }

  @Override
  public void insertContactMethod(final ContactMethodDbModel contactMethodDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike ContactDaoImpl.insertContact, this method discards the generated row id.
      __insertionAdapterOfContactMethodDbModel.insert(contactMethodDbModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactMethodDbModel> getContactMethodsByContactId(final long contactId) {
    final String _sql = "SELECT * FROM ContactMethodDbModel WHERE contactId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long needs no null branch, unlike the string keys in the other DAOs.
    _statement.bindLong(_argIndex, contactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      // The list is presized to the row count, and an empty result leaves it empty rather than
      // null.
      final List<ContactMethodDbModel> _result = new ArrayList<ContactMethodDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactMethodDbModel _item;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new ContactMethodDbModel(_tmpType,_tmpValue);
        // The constructor takes only type and value, so id and contactId are set from their
        // columns afterwards.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
