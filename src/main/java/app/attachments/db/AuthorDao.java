package app.attachments.db;

import com.telmera.fsdapp.framework.attachments.model.AuthorDbModel;

/**
 * Authors of attachments, keyed by their int id.
 */
public interface AuthorDao {
    void insert(AuthorDbModel author);

    /**
     * Returns null when no author has this id.
     */
    AuthorDbModel findById(int id);
}
