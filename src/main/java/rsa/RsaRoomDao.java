package rsa;

import com.telmera.fsdapp.framework.rsa.model.RsaInfoDbModel;

/**
 * Room DAO of the road-side assistance row (table RsaInfoDbModel, one row under
 * RsaInfoDbModel.RSA_DEFAULT_KEY): the local store under rsainfo.RsaInfoDao.
 */
public interface RsaRoomDao {

    void insert(RsaInfoDbModel rsaInfo);

    /** The stored row, or null when there is none. */
    RsaInfoDbModel getRsaInfo();

    void deleteAll();
}
