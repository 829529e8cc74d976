/*
 * Implements ContactDao against a RoomDatabase. An insertion adapter maps a ContactDbModel onto
 * six columns and lets SQLite assign the id when it is zero. insertContact runs that adapter in a
 * transaction and returns the id of the written row. getContactsByVisitId binds the visit id,
 * walks every matching row and builds one model per row, then closes the cursor and releases the
 * pooled statement in every case.
 */
package app.visits.dao;

import android.database.Cursor;

import com.telmera.fsdapp.framework.visits.model.ContactDbModel;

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
public final class ContactDaoImpl implements ContactDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ContactDbModel> __insertionAdapterOfContactDbModel;

  public ContactDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactDbModel = new EntityInsertionAdapter<ContactDbModel>(__db) {
      @Override
      public String createQuery() {
        // A zero id is stored as NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `ContactDbModel` (`contactId`,`primary`,`name`,`companyName`,`id`,`visitId`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ContactDbModel entity) {
        if (entity.getContactId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContactId());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.getPrimary() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompanyName());
        }
        // This value passes through nullif in the SQL. For example, id 0 becomes NULL and gets a
        // fresh row id, while id 7 stays 7 and replaces row 7.
        statement.bindLong(5, entity.getId());
        if (entity.visitId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.visitId);
        }
      }
    };
  }

  @Override
  public long insertContact(final ContactDbModel contactDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite used. For a model with id 0 this is the newly assigned id, which
      // is only returned and is not set on the passed model.
      final long _result = __insertionAdapterOfContactDbModel.insertAndReturnId(contactDbModel);
      // The transaction is marked successful before the return, so the finally block commits
      // rather than rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactDbModel> getContactsByVisitId(final String visitId) {
    // There is no LIMIT, so every contact of the visit is returned. A null visitId matches no
    // rows, because NULL never compares equal.
    final String _sql = "SELECT * FROM ContactDbModel WHERE visitId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      // The list is sized from the row count so it does not have to grow while it fills.
      final List<ContactDbModel> _result = new ArrayList<ContactDbModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. An empty
      // result gives an empty list, never null.
      while (_cursor.moveToNext()) {
        final ContactDbModel _item;
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final boolean _tmpPrimary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPrimary);
        // Any nonzero stored value reads as true; for example, 2 becomes true.
        _tmpPrimary = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _item = new ContactDbModel(_tmpContactId,_tmpPrimary,_tmpName,_tmpCompanyName);
        // id and visitId are not constructor arguments, so they are filled in after construction.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _item.visitId = null;
        } else {
          _item.visitId = _cursor.getString(_cursorIndexOfVisitId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
