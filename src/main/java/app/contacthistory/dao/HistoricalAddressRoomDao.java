/*
 * Reads and writes one appointment's address row in the HistoricalAppointmentAddressDbModel table
 * through Room. Inserts go through an EntityInsertionAdapter, whose SQL and parameter binding are
 * fixed in the constructor, and each insert runs in its own transaction. The lookup builds the
 * model from the first matching row, or returns null when there is none.
 */
package app.contacthistory.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentAddressDbModel;

import java.util.Collections;
import java.util.List;

public final class HistoricalAddressRoomDao implements HistoricalAddressDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoricalAppointmentAddressDbModel> insertionAdapter;

    public HistoricalAddressRoomDao(RoomDatabase database) {
        this.database = database;
        // Bind positions must follow the column list in createQuery: siteId, fullAddress,
        // longitude, latitude and appointmentId at positions 1 to 5.
        this.insertionAdapter = new EntityInsertionAdapter<HistoricalAppointmentAddressDbModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HistoricalAppointmentAddressDbModel model) {
                // bindString rejects null, so nullable strings are bound as SQL NULL instead.
                if (model.getSiteId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, model.getSiteId());
                }
                if (model.getFullAddress() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, model.getFullAddress());
                }
                statement.bindDouble(3, model.getLongitude());
                statement.bindDouble(4, model.getLatitude());
                // appointmentId is read from the public field, not a getter; the store sets it
                // just before insert so the address can later be found by appointment.
                String appointmentId = model.appointmentId;
                if (appointmentId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, appointmentId);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique key overwrite the stored one
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `HistoricalAppointmentAddressDbModel` (`siteId`,`fullAddress`,`longitude`,`latitude`,`appointmentId`) VALUES (?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insert(HistoricalAppointmentAddressDbModel address) {
        // Room throws here if the call happens inside a suspending transaction. If the adapter
        // throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(address);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public HistoricalAppointmentAddressDbModel getByAppointmentId(String appointmentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoricalAppointmentAddressDbModel WHERE appointmentId == ?", 1);
        // A null id binds NULL, and appointmentId == NULL is never true in SQL, so a null argument
        // matches no row and the method returns null.
        if (appointmentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, appointmentId);
        }
        database.assertNotSuspendingTransaction();
        HistoricalAppointmentAddressDbModel model = null;
        // The query runs directly, with no cancellation signal; the finally block frees both the
        // cursor and the pooled query.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Each column lookup throws if the result lacks that column, before any row is read.
            int siteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siteId");
            int fullAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullAddress");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int appointmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentId");
            // Only the first row is read; with no rows, model stays null and null is returned.
            if (cursor.moveToFirst()) {
                String siteId = cursor.isNull(siteIdIndex) ? null : cursor.getString(siteIdIndex);
                String fullAddress = cursor.isNull(fullAddressIndex) ? null : cursor.getString(fullAddressIndex);
                // Coordinates are read with getFloat and passed to the constructor as floats.
                float longitude = cursor.getFloat(longitudeIndex);
                float latitude = cursor.getFloat(latitudeIndex);
                model = new HistoricalAppointmentAddressDbModel(siteId, fullAddress, longitude, latitude);
                // The constructor takes only four values, so appointmentId is set on the field
                // afterwards.
                if (cursor.isNull(appointmentIdIndex)) {
                    model.appointmentId = null;
                } else {
                    model.appointmentId = cursor.getString(appointmentIdIndex);
                }
            }
        } finally {
            cursor.close();
            // release returns the query object to Room's pool, so it must not be used after this
            // point.
            query.release();
        }
        return model;
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }
}
