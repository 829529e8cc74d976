/*
 * Reads and writes contact-method rows in the HistoricalAppointmentContactMethodDbModel table
 * through Room. Each insert binds type, value, id and contactId through an EntityInsertionAdapter
 * inside its own transaction. The lookup returns every method row for one contact id as a new
 * list.
 */
package app.contacthistory.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactMethodDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HistoricalContactMethodRoomDao implements HistoricalContactMethodDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoricalAppointmentContactMethodDbModel> insertionAdapter;

    public HistoricalContactMethodRoomDao(RoomDatabase database) {
        this.database = database;
        // Parameter positions 1 to 4 follow the column order in createQuery: type, value, id,
        // contactId.
        this.insertionAdapter = new EntityInsertionAdapter<HistoricalAppointmentContactMethodDbModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HistoricalAppointmentContactMethodDbModel model) {
                // bindString rejects null, so a missing type or value is stored as SQL NULL.
                if (model.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, model.getType());
                }
                if (model.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, model.getValue());
                }
                // id and contactId are bound as plain longs with no null branch; the query's
                // nullif handles an id of 0.
                statement.bindLong(3, model.getId());
                // contactId holds the contact's row id, which the store sets just before this
                // insert.
                statement.bindLong(4, model.getContactId());
            }

            // An id of 0 is stored as NULL so that SQLite generates one.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HistoricalAppointmentContactMethodDbModel` (`type`,`value`,`id`,`contactId`) VALUES (?,?,nullif(?, 0),?)";
            }
        };
    }

    @Override
    public List<HistoricalAppointmentContactMethodDbModel> getByContactId(long contactId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoricalAppointmentContactMethodDbModel WHERE contactId == ?", 1);
        // contactId is a long, so there is no null branch as in the string-keyed lookups.
        query.bindLong(1, contactId);
        // Room throws if this runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<HistoricalAppointmentContactMethodDbModel> list;
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            // The list is sized to the row count; a contact with no methods yields an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                // The constructor takes only type and value; id and contactId are set from their
                // columns afterwards.
                HistoricalAppointmentContactMethodDbModel model = new HistoricalAppointmentContactMethodDbModel(type, value);
                model.setId(cursor.getLong(idIndex));
                model.setContactId(cursor.getLong(contactIdIndex));
                list.add(model);
            }
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even when a
            // column lookup throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void insert(HistoricalAppointmentContactMethodDbModel contactMethod) {
        database.assertNotSuspendingTransaction();
        // The insert commits only if the adapter returns normally; otherwise endTransaction rolls
        // it back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(contactMethod);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }
}
