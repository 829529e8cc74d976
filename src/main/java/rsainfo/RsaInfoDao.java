package rsainfo;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;

/**
 * The stored roadside-assistance info (one row), or null when none is stored.
 */
public interface RsaInfoDao {
    RsaInfo getRsaInfo();

    void insert(RsaInfo rsaInfo);

    void deleteAll();
}
