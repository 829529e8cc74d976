package app.visits.dao;

import android.database.Cursor;

import com.telmera.fsdapp.framework.visits.model.AddressDbModel;

import java.util.Collections;
import java.util.List;

import o1.i_2;
import o1.k0_2;
import o1.n0_2;

import s1.m_2;

import q1.a_2;
import q1.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDaoImpl implements AddressDao {
  public final k0_2 __db;

  public final i_2<AddressDbModel> __insertionAdapterOfAddressDbModel;

  public AddressDaoImpl(final k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressDbModel = new i_2<AddressDbModel>(__db) {
      @Override
      public String e() {
        // On a conflict the old row is replaced rather than the insert failing. Unlike the contact
        // tables, id has no nullif wrapper, so an id of 0 is written as 0.
        return "INSERT OR REPLACE INTO `AddressDbModel` (`fullAddress`,`longitude`,`latitude`,`id`,`visitId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void i(final m_2 statement, final AddressDbModel entity) {
        // Placeholder indexes follow the column order above: 1 fullAddress, 2 longitude, 3
        // latitude, 4 id, 5 visitId.
        if (entity.getFullAddress() == null) {
          statement.r(1);
        } else {
          statement.f(1, entity.getFullAddress());
        }
        statement.i(2, entity.getLongitude());
        statement.i(3, entity.getLatitude());
        statement.k(4, entity.getId());
        if (entity.visitId == null) {
          statement.r(5);
        } else {
          statement.f(5, entity.visitId);
        }
      }
    };
  }

  @Override
  public void insertAddress(final AddressDbModel addressDbModel) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfAddressDbModel.k(addressDbModel);
      __db.A();
    } finally {
      __db.j();
    }
  }

  @Override
  public AddressDbModel getAddressByVisitId(final String visitId) {
    // With LIMIT 1, only the first row the query yields is returned, even if several rows share
    // the visitId.
    final String _sql = "SELECT * FROM AddressDbModel WHERE visitId == ? LIMIT 1";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.r(_argIndex);
    } else {
      _statement.f(_argIndex, visitId);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullAddress = a_2.e(_cursor, "fullAddress");
      final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
      final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfVisitId = a_2.e(_cursor, "visitId");
      final AddressDbModel _result;
      // If no row matches, the result is null rather than an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpFullAddress;
        // A NULL fullAddress stays a Java null. The id and coordinates are read without a null
        // check.
        if (_cursor.isNull(_cursorIndexOfFullAddress)) {
          _tmpFullAddress = null;
        } else {
          _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
        }
        final float _tmpLongitude;
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        final float _tmpLatitude;
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        _result = new AddressDbModel(_tmpFullAddress,_tmpLongitude,_tmpLatitude);
        // id and visitId are set after construction because the constructor takes only the address
        // and coordinates.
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
      // Being in finally, the cursor is closed even when reading a column throws.
      _cursor.close();
      _statement.m();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
