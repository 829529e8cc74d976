/*
 * Room-style implementation of GeofenceDao over the GeofenceInfoDbModel table, holding one
 * prepared adapter or statement per write operation, all built in the constructor against the same
 * RoomDatabase. Each write first asserts it is not inside a suspending transaction, then runs in
 * its own transaction that commits only if the statement completes, so a failure part way through
 * a multi-model insert or delete rolls back the whole call. getAll reads the table through a
 * pooled query and maps each cursor row to a model.
 */
package app.geofence.db;

import android.database.Cursor;

import com.telmera.fsdapp.framework.geofence.model.GeofenceInfoDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeofenceDaoImpl implements GeofenceDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<GeofenceInfoDbModel> __deletionAdapterOfGeofenceInfoDbModel;
    public final EntityInsertionAdapter<GeofenceInfoDbModel> __insertionAdapterOfGeofenceInfoDbModel;
    public final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * No type converters are needed, since every column is bound as a string or a double.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // returns to the pool whether or not the delete succeeds.
        final SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    @Override
    public void insert(final GeofenceInfoDbModel... models) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Under INSERT OR REPLACE, a model that collides with an existing row on a unique or
            // primary key replaces that row instead of failing; an empty argument array inserts
            // nothing.
            this.__insertionAdapterOfGeofenceInfoDbModel.insert(models);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final GeofenceInfoDbModel... models) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the bound delete once per model, matching rows by id.
            this.__deletionAdapterOfGeofenceInfoDbModel.handleMultiple(models);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<GeofenceInfoDbModel> getAll() {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM GeofenceInfoDbModel", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, roomQuery, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is absent from the result, so a schema
            // lacking any of these three columns fails here.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            final List<GeofenceInfoDbModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id;
                // A NULL id column is mapped to a null id rather than read with getString.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getString(idIndex);
                }
                list.add(new GeofenceInfoDbModel(id, cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex)));
            }
            return list;
        } finally {
            // Both the cursor and the pooled query are given back in finally, even if mapping a
            // row throws.
            cursor.close();
            roomQuery.release();
        }
    }

    public GeofenceDaoImpl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfGeofenceInfoDbModel = new EntityInsertionAdapter<GeofenceInfoDbModel>(roomDatabase) {
            @Override
            public String createQuery() {
                // Bind positions follow the column list: 1 is id, 2 latitude, 3 longitude.
                return "INSERT OR REPLACE INTO `GeofenceInfoDbModel` (`id`,`latitude`,`longitude`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement sqliteStatement, final GeofenceInfoDbModel geofenceInfoDbModel) {
                if (geofenceInfoDbModel.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, geofenceInfoDbModel.getId());
                }
                sqliteStatement.bindDouble(2, geofenceInfoDbModel.getLatitude());
                sqliteStatement.bindDouble(3, geofenceInfoDbModel.getLongitude());
            }
        };
        this.__deletionAdapterOfGeofenceInfoDbModel = new EntityDeletionOrUpdateAdapter<GeofenceInfoDbModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `GeofenceInfoDbModel` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement sqliteStatement, final GeofenceInfoDbModel geofenceInfoDbModel) {
                // A null id binds NULL, and since id = NULL is never true in SQL, such a model
                // deletes no row.
                if (geofenceInfoDbModel.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, geofenceInfoDbModel.getId());
                }
            }
        };
        // Deletes every row with no condition; only clear uses it.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM GeofenceInfoDbModel";
            }
        };
    }
}
