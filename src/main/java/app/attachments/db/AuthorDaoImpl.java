package app.attachments.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmera.fsdapp.framework.attachments.model.AuthorDbModel;

import java.util.Collections;
import java.util.List;

/**
 * Stores and loads AuthorDbModel rows; an insert replaces the author with the same id.
 */
public final class AuthorDaoImpl implements AuthorDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AuthorDbModel> __insertionAdapterOfAuthorDbModel;

    public AuthorDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAuthorDbModel = new EntityInsertionAdapter<AuthorDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AuthorDbModel` (`id`,`name`,`initials`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AuthorDbModel entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getInitials());
            }
        };
    }

    @Override
    public void insert(final AuthorDbModel author) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAuthorDbModel.insert(author);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public AuthorDbModel findById(final int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AuthorDbModel WHERE id == ?", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "initials");
            if (_cursor.moveToFirst()) {
                return new AuthorDbModel(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfInitials));
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
