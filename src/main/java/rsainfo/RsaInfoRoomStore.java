package rsainfo;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;
import com.telmera.fsdapp.framework.rsa.model.RsaModelMappersKt;

import rsa.RsaRoomDao;

/**
 * The roadside-assistance info in the local database (Room table RsaInfoDbModel).
 */
public final class RsaInfoRoomStore implements RsaInfoDao {
    public final RsaRoomDao roomDao;

    public RsaInfoRoomStore(RsaRoomDao roomDao) {
        this.roomDao = roomDao;
    }

    @Override
    public RsaInfo getRsaInfo() {
        return RsaModelMappersKt.convertDbRsaInfoToGeneric(roomDao.getRsaInfo());
    }

    @Override
    public void insert(RsaInfo rsaInfo) {
        roomDao.insert(RsaModelMappersKt.convertGenericRsaToDb(rsaInfo));
    }

    @Override
    public void deleteAll() {
        roomDao.deleteAll();
    }
}
