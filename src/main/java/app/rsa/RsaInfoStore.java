/*
 * Storage contract for RsaInfo: save, clear, load, plus a separate loadPendingRsaInfo read.
 */
package app.rsa;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;

public interface RsaInfoStore {

    void saveRsaInfo(RsaInfo rsaInfo);

    void clearRsaInfo();

    RsaInfo loadRsaInfo();

    RsaInfo loadPendingRsaInfo();
}
