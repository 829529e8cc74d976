package app.visits.dao;

import android.database.Cursor;

import com.telmera.fsdapp.framework.visits.model.ContactMethodDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o1.i_2;
import o1.k0_2;
import o1.n0_2;

import s1.m_2;

import q1.a_2;
import q1.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactMethodDaoImpl implements ContactMethodDao {
  public final k0_2 __db;

  public final i_2<ContactMethodDbModel> __insertionAdapterOfContactMethodDbModel;

  public ContactMethodDaoImpl(final k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactMethodDbModel = new i_2<ContactMethodDbModel>(__db) {
      @Override
      public String e() {
        // A zero id is stored as NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `ContactMethodDbModel` (`type`,`value`,`id`,`contactId`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void i(final m_2 statement, final ContactMethodDbModel entity) {
        if (entity.getType() == null) {
          statement.r(1);
        } else {
          statement.f(1, entity.getType());
        }
        if (entity.getValue() == null) {
          statement.r(2);
        } else {
          statement.f(2, entity.getValue());
        }
        // Only the id is wrapped in nullif. contactId is stored as given, so a contactId of 0
        // stays 0.
        statement.k(3, entity.getId());
        statement.k(4, entity.getContactId());
      }
    };
  }

  @Override
  public void insertContactMethod(final ContactMethodDbModel contactMethodDbModel) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfContactMethodDbModel.k(contactMethodDbModel);
      __db.A();
    } finally {
      __db.j();
    }
  }

  @Override
  public List<ContactMethodDbModel> getContactMethodsByContactId(final long contactId) {
    // There is no ORDER BY, so rows come back in the order SQLite yields them. An unmatched
    // contactId gives an empty list.
    final String _sql = "SELECT * FROM ContactMethodDbModel WHERE contactId == ?";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, contactId);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
      final int _cursorIndexOfValue = a_2.e(_cursor, "value");
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfContactId = a_2.e(_cursor, "contactId");
      // The list is sized from the row count so it doesn't grow while being filled.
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
        // type and value go through the constructor. id and contactId are set afterwards from
        // their columns.
        _item = new ContactMethodDbModel(_tmpType,_tmpValue);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Being in finally, the cursor is closed even if reading a row throws.
      _cursor.close();
      _statement.m();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
