/*
 * Stores and reads photo rows in the PhotoDbModel table, using the RoomDatabase passed to the
 * constructor. The constructor builds two write adapters once: an INSERT OR REPLACE that binds all
 * seven columns, and a DELETE keyed on localId. insert and delete each run their adapter inside a
 * transaction of their own. The two lookups take a pooled query, bind the id or attachment id, and
 * turn cursor rows back into PhotoDbModel objects through the five-argument constructor plus the
 * localId and attachmentId setters. Each of the four DAO methods first checks that it is not
 * inside a suspending transaction.
 */
package app.attachments.db;

import android.database.Cursor;

import com.telmera.fsdapp.framework.attachments.model.PhotoDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PhotoDaoImpl implements PhotoDao {
    /**
     * Shared by both adapters and both queries, so every read and write in this class goes to this
     * one database.
     */
    public final RoomDatabase __db;

    /**
     * Holds the upsert statement and its binding; built once here and reused by every insert call.
     */
    public final EntityInsertionAdapter<PhotoDbModel> __insertionAdapterOfPhotoDbModel;

    /**
     * Deletes by localId alone, so only that field of the passed model matters for a delete.
     */
    public final EntityDeletionOrUpdateAdapter<PhotoDbModel> __deletionAdapterOfPhotoDbModel;

    /**
     * Both adapters receive the same database, so their statements compile against it lazily and
     * are reused across calls.
     */
    public PhotoDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhotoDbModel = new EntityInsertionAdapter<PhotoDbModel>(__db) {
            @Override
            public String createQuery() {
                // The seven placeholders follow the column list in order, and bind() below fills
                // slots 1 to 7 to match. nullif(?, 0) writes a localId of 0 as NULL instead of 0.
                // On a clash with a unique constraint, OR REPLACE removes the old row and inserts
                // this one.
                return "INSERT OR REPLACE INTO `PhotoDbModel` (`id`,`thumbnailUrl`,`fullsizeUrl`,`order`,`synced`,`localId`,`attachmentId`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PhotoDbModel entity) {
                // Each nullable String is bound as SQL NULL when absent, because bindString does
                // not accept a null value.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getThumbnailUrl());
                }
                if (entity.getFullsizeUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullsizeUrl());
                }
                if (entity.getOrder() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getOrder());
                }
                // The boolean is stored as an integer. For example, synced true is bound as 1 and
                // false as 0, and the readers turn any nonzero value back into true.
                final int _tmp = entity.getSynced() ? 1 : 0;
                statement.bindLong(5, _tmp);
                // localId is a primitive long, so it is bound without a null check. A value of 0
                // reaches the nullif in the SQL and is stored as NULL.
                statement.bindLong(6, entity.getLocalId());
                if (entity.getAttachmentId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAttachmentId());
                }
            }
        };
        this.__deletionAdapterOfPhotoDbModel = new EntityDeletionOrUpdateAdapter<PhotoDbModel>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on localId only. If no row has that value, nothing is removed.
                return "DELETE FROM `PhotoDbModel` WHERE `localId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PhotoDbModel entity) {
                // The single placeholder takes the entity's localId. The other fields of the
                // entity are ignored.
                statement.bindLong(1, entity.getLocalId());
            }
        };
    }

    @Override
    public void insert(final PhotoDbModel photo) {
        // Fails at once when called inside a suspending transaction, where this blocking begin/end
        // pair must not run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // endTransaction() sits in finally, so it runs even when the write throws and
            // setTransactionSuccessful() is skipped.
            __insertionAdapterOfPhotoDbModel.insert(photo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PhotoDbModel photo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() returns the number of rows deleted, but the value is dropped here, so
            // callers cannot tell whether any row matched.
            __deletionAdapterOfPhotoDbModel.handle(photo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PhotoDbModel findById(final String id) {
        // A null id is bound as SQL NULL, and "id == NULL" is never true, so that call finds no
        // row and returns null.
        final String _sql = "SELECT * FROM PhotoDbModel WHERE id == ?";
        // Takes a pooled query object with one argument slot. release() in the finally block hands
        // it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal. The finally block below closes the cursor
        // even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws instead of reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfFullsizeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsizeUrl");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
            final PhotoDbModel _result;
            // Only the first row is used. If no row matches, the result is null, and if several
            // match, the others are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpFullsizeUrl;
                if (_cursor.isNull(_cursorIndexOfFullsizeUrl)) {
                    _tmpFullsizeUrl = null;
                } else {
                    _tmpFullsizeUrl = _cursor.getString(_cursorIndexOfFullsizeUrl);
                }
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    // order is nullable, so SQL NULL stays null instead of becoming 0 through
                    // getInt.
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp != 0;
                // The constructor takes only five fields, so localId and attachmentId are filled
                // in afterwards through setters. This keeps the object consistent with the row it
                // came from.
                _result = new PhotoDbModel(_tmpId,_tmpThumbnailUrl,_tmpFullsizeUrl,_tmpOrder,_tmpSynced);
                _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                final String _tmpAttachmentId;
                if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                    _tmpAttachmentId = null;
                } else {
                    _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
                }
                _result.setAttachmentId(_tmpAttachmentId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Runs after the cursor is closed, so the pooled query is not reused while its cursor
            // is still open.
            _statement.release();
        }
    }

    @Override
    public List<PhotoDbModel> findByAttachmentId(final String attachmentId) {
        // Same binding as findById: a null attachmentId matches no row and yields an empty list.
        final String _sql = "SELECT * FROM PhotoDbModel WHERE attachmentId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (attachmentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, attachmentId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfFullsizeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullsizeUrl");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
            // Sized to the row count up front. The list is empty, never null, when nothing
            // matches.
            final List<PhotoDbModel> _result = new ArrayList<PhotoDbModel>(_cursor.getCount());
            // moveToNext starts before the first row, so every matching row is mapped once, in the
            // order the database returns them.
            while (_cursor.moveToNext()) {
                final PhotoDbModel _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpFullsizeUrl;
                if (_cursor.isNull(_cursorIndexOfFullsizeUrl)) {
                    _tmpFullsizeUrl = null;
                } else {
                    _tmpFullsizeUrl = _cursor.getString(_cursorIndexOfFullsizeUrl);
                }
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp != 0;
                _item = new PhotoDbModel(_tmpId,_tmpThumbnailUrl,_tmpFullsizeUrl,_tmpOrder,_tmpSynced);
                _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                final String _tmpAttachmentId;
                if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                    _tmpAttachmentId = null;
                } else {
                    _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
                }
                _item.setAttachmentId(_tmpAttachmentId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no type converters, since every column here maps to a String, an integer or a
     * boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
