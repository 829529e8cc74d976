/*
 * Reads and writes appointment-contact rows in the HistoricalAppointmentContactDbModel table
 * through Room. insert runs the adapter's INSERT OR REPLACE in its own transaction and returns the
 * new row id. HistoricalAppointmentStore writes that id back as the contact's id before saving the
 * contact's methods. getByAppointmentId rebuilds every contact of one appointment and converts the
 * stored integer flag back to a boolean.
 */
package app.contacthistory.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HistoricalContactRoomDao implements HistoricalContactDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoricalAppointmentContactDbModel> insertionAdapter;

    public HistoricalContactRoomDao(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 6 follow the column list in createQuery: contactId, primaryContact,
        // name, companyName, id, appointmentId.
        this.insertionAdapter = new EntityInsertionAdapter<HistoricalAppointmentContactDbModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HistoricalAppointmentContactDbModel model) {
                // contactId here is a string column, separate from the numeric id. bindString
                // rejects null, so null strings are bound as SQL NULL.
                if (model.getContactId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, model.getContactId());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                statement.bindLong(2, (long) (model.getPrimaryContact() ? 1 : 0));
                if (model.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, model.getName());
                }
                if (model.getCompanyName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, model.getCompanyName());
                }
                // An unsaved contact with id 0 reaches the query's nullif as 0 and is stored with
                // a generated id.
                statement.bindLong(5, model.getId());
                // appointmentId is taken from the public field, which the store fills before
                // insert.
                String appointmentId = model.appointmentId;
                if (appointmentId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, appointmentId);
                }
            }

            // An id of 0 is stored as NULL so that SQLite generates one.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HistoricalAppointmentContactDbModel` (`contactId`,`primaryContact`,`name`,`companyName`,`id`,`appointmentId`) VALUES (?,?,?,?,nullif(?, 0),?)";
            }
        };
    }

    @Override
    public long insert(HistoricalAppointmentContactDbModel contact) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long rowId;
        try {
            // insertAndReturnId gives the SQLite row id of the inserted row. rowId is declared
            // outside the try so it can be returned after endTransaction commits.
            rowId = insertionAdapter.insertAndReturnId(contact);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return rowId;
    }

    @Override
    public List<HistoricalAppointmentContactDbModel> getByAppointmentId(String appointmentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoricalAppointmentContactDbModel WHERE appointmentId == ?", 1);
        // A null id binds NULL, which no appointmentId == comparison matches, so the result is
        // then an empty list.
        if (appointmentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, appointmentId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<HistoricalAppointmentContactDbModel> list;
        try {
            int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int primaryContactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryContact");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int companyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int appointmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentId");
            // The list is presized from the row count; with no matching rows the loop is skipped
            // and an empty list is returned.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String contactId = cursor.isNull(contactIdIndex) ? null : cursor.getString(contactIdIndex);
                // Any non-zero stored value reads as true, matching the 1/0 that bind writes.
                boolean primaryContact = cursor.getInt(primaryContactIndex) != 0;
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String companyName = cursor.isNull(companyNameIndex) ? null : cursor.getString(companyNameIndex);
                // id and appointmentId are not constructor arguments, so they are set on the model
                // afterwards.
                HistoricalAppointmentContactDbModel model = new HistoricalAppointmentContactDbModel(contactId, primaryContact, name, companyName);
                model.setId(cursor.getLong(idIndex));
                if (cursor.isNull(appointmentIdIndex)) {
                    model.appointmentId = null;
                } else {
                    model.appointmentId = cursor.getString(appointmentIdIndex);
                }
                list.add(model);
            }
        } finally {
            // Both the cursor and the pooled query are freed even when a column lookup throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }
}
