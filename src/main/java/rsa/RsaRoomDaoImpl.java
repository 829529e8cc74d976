package rsa;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.rsa.model.RsaInfoDbModel;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the RsaInfoDbModel row, written in the style of the generated DAOs of this
 * database (FsdDatabase_Impl builds it). An insert replaces the row with the same id.
 */
public final class RsaRoomDaoImpl implements RsaRoomDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<RsaInfoDbModel> __insertionAdapterOfRsaInfoDbModel;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /** No type converters are needed. */
    public static List<Class<?>> getEmptyClasses() {
        return Collections.emptyList();
    }

    public RsaRoomDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRsaInfoDbModel = new EntityInsertionAdapter<RsaInfoDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RsaInfoDbModel` (`rsaEnabled`,`isActivated`,`vehicleName`,`hasVehicleAssigned`,`vin`,`providerPhoneNumber`,`id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RsaInfoDbModel entity) {
                statement.bindLong(1, entity.getRsaEnabled() ? 1 : 0);
                statement.bindLong(2, entity.isActivated() ? 1 : 0);
                if (entity.getVehicleName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVehicleName());
                }
                statement.bindLong(4, entity.getHasVehicleAssigned() ? 1 : 0);
                if (entity.getVin() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getVin());
                }
                statement.bindString(6, entity.getProviderPhoneNumber());
                statement.bindLong(7, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM RsaInfoDbModel";
            }
        };
    }

    @Override
    public void insert(final RsaInfoDbModel rsaInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRsaInfoDbModel.insert(rsaInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public RsaInfoDbModel getRsaInfo() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RsaInfoDbModel LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            final int rsaEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "rsaEnabled");
            final int isActivated = CursorUtil.getColumnIndexOrThrow(cursor, "isActivated");
            final int vehicleName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleName");
            final int hasVehicleAssigned = CursorUtil.getColumnIndexOrThrow(cursor, "hasVehicleAssigned");
            final int vin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            final int providerPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "providerPhoneNumber");
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final RsaInfoDbModel row = new RsaInfoDbModel(
                    cursor.getInt(rsaEnabled) != 0,
                    cursor.getInt(isActivated) != 0,
                    cursor.isNull(vehicleName) ? null : cursor.getString(vehicleName),
                    cursor.getInt(hasVehicleAssigned) != 0,
                    cursor.isNull(vin) ? null : cursor.getString(vin),
                    cursor.getString(providerPhoneNumber));
            row.setId(cursor.getInt(id));
            return row;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(statement);
        }
    }
}
