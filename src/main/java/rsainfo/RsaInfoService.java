package rsainfo;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;

/**
 * The technician's roadside-assistance info from the server (GET rsa).
 */
public interface RsaInfoService {
    RsaInfo fetchRsaInfo();
}
