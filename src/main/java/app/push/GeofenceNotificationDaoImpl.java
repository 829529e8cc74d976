/*
 * Room-backed implementation of the geofence notification DAO over one shared RoomDatabase. The
 * constructor builds an insertion statement, a deletion statement and a clear statement against
 * that database. insert uses the insertion adapter inside its own transaction. findById runs a raw
 * query that ties notification rows to the VisitDbModel table and maps at most one row back into a
 * model object. It releases the cursor and the pooled query on every exit.
 */
package app.push;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.notifications.model.GeofenceNotificationDbModel;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GeofenceNotificationDaoImpl implements GeofenceNotificationDao {

    /**
     * Statement that deletes every row of the notification table when executed.
     */
    @NotNull
    public final SharedSQLiteStatement clearAdapter;

    @NotNull
    public final EntityDeletionOrUpdateAdapter<GeofenceNotificationDbModel> deletionAdapter;

    @NotNull
    public final RoomDatabase database;

    /**
     * Writes with INSERT OR REPLACE, so an entity whose id matches an existing row replaces that
     * row instead of failing.
     */
    @NotNull
    public final EntityInsertionAdapter<GeofenceNotificationDbModel> insertionAdapter;

    public static final class InsertionAdapter_GeofenceNotificationDbModel extends EntityInsertionAdapter<GeofenceNotificationDbModel> {
        InsertionAdapter_GeofenceNotificationDbModel(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, GeofenceNotificationDbModel entity) {
            // Bind positions 1, 2 and 3 must follow the column order status, visitId, id in
            // createQuery, and a null string is bound as SQL NULL.
            if (entity.getStatus() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.getStatus());
            }
            if (entity.getVisitId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.getVisitId());
            }
            statement.bindLong(3, entity.getId());
        }

        @Override
        public String createQuery() {
            // nullif(?, 0) writes NULL instead of an id of 0; any other id is written as given and
            // replaces a row that has that id.
            return "INSERT OR REPLACE INTO `GeofenceNotificationDbModel` (`status`,`visitId`,`id`) VALUES (?,?,nullif(?, 0))";
        }
    }

    public static final class DeletionAdapter_GeofenceNotificationDbModel extends EntityDeletionOrUpdateAdapter<GeofenceNotificationDbModel> {
        DeletionAdapter_GeofenceNotificationDbModel(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `GeofenceNotificationDbModel` WHERE `id` = ?";
        }

        @Override
        public void bind(@NotNull SupportSQLiteStatement statement, @NotNull GeofenceNotificationDbModel entity) {
            // Only the id is bound, so deletion matches rows by id alone and ignores status and
            // visitId.
            statement.bindLong(1, entity.getId());
        }
    }

    public static final class ClearAdapter extends SharedSQLiteStatement {
        ClearAdapter(@NotNull RoomDatabase db) {
            super(db);
        }

        @Override
        @NotNull
        public String createQuery() {
            return "DELETE FROM GeofenceNotificationDbModel";
        }
    }

    public GeofenceNotificationDaoImpl(@NotNull RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new InsertionAdapter_GeofenceNotificationDbModel(__db);
        this.deletionAdapter = new DeletionAdapter_GeofenceNotificationDbModel(__db);
        this.clearAdapter = new ClearAdapter(__db);
    }

    /**
     * An empty list means this entity needs no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    @Nullable
    public GeofenceNotificationDbModel findById(@NotNull String visitId) {
        // Matches notifications whose visitId equals the argument and also appears in
        // VisitDbModel, and LIMIT 1 keeps the subquery to one visitId. For example, 'v1' present
        // in both tables returns its notification, while 'v1' present only in the notification
        // table returns null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GeofenceNotificationDbModel where visitId IN (SELECT DISTINCT visitId FROM VisitDbModel WHERE visitId == ? ORDER BY Id DESC LIMIT 1)", 1);
        if (visitId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, visitId);
        }
        // Room's guard against running this blocking query inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        GeofenceNotificationDbModel _result = null;
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are looked up by name, so the query throws if the result lacks status,
            // visitId or id.
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Only the first row is mapped and any further matches are ignored; with no row the
            // result stays null.
            if (_cursor.moveToFirst()) {
                String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                String _tmpVisitId = _cursor.isNull(_cursorIndexOfVisitId) ? null : _cursor.getString(_cursorIndexOfVisitId);
                GeofenceNotificationDbModel geofenceNotificationDbModel = new GeofenceNotificationDbModel(_tmpStatus, _tmpVisitId);
                // The id is not a constructor argument, so it is set after the object is built.
                geofenceNotificationDbModel.setId(_cursor.getLong(_cursorIndexOfId));
                _result = geofenceNotificationDbModel;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement back to Room's pool happen even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(@NotNull GeofenceNotificationDbModel notification) {
        this.database.assertNotSuspendingTransaction();
        // The insert and the success mark share one transaction; if the insert throws, success is
        // never marked and endTransaction rolls it back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(notification);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
