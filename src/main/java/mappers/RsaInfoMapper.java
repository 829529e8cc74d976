/*
 * Copies the RSA flags, vehicle name, VIN, vehicle assignment and provider phone number into an
 * RsaInfoUiModel, passing a null RsaInfo through as null.
 */
package mappers;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;
import com.telmera.fsdapp.ui.model.RsaInfoUiModel;

public final class RsaInfoMapper {

    public RsaInfoMapper() {
        super();
    }

    public static final RsaInfoUiModel toRsaInfoUiModel(RsaInfo info) {
        if (info == null) {
            return null;
        }

        return new RsaInfoUiModel(info.getRsaEnabled(), info.isActivated(), info.getVehicleName(),
                info.getHasVehicleAssigned(), info.getVin(), info.getProviderPhoneNumber());
    }
}
