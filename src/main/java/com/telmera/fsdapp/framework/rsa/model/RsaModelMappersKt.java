/*
 * Copies Rsa information between its database and domain forms, carrying six fields across in the
 * same order. These are the enabled and activated flags, the vehicle name, whether a vehicle is
 * assigned, the VIN and the provider phone number.
 */
package com.telmera.fsdapp.framework.rsa.model;

import kotlin.jvm.internal.Intrinsics;

public final class RsaModelMappersKt {
    public static final com.telmera.fsdapp.domain.rsa.model.RsaInfo convertDbRsaInfoToGeneric(com.telmera.fsdapp.framework.rsa.model.RsaInfoDbModel rsaInfoDbModel) {
        // A null database row yields null, whereas the reverse direction throws on null input.
        if (rsaInfoDbModel == null) {
            return null;
        }
        return new com.telmera.fsdapp.domain.rsa.model.RsaInfo(rsaInfoDbModel.getRsaEnabled(), rsaInfoDbModel.isActivated(), rsaInfoDbModel.getVehicleName(), rsaInfoDbModel.getHasVehicleAssigned(), rsaInfoDbModel.getVin(), rsaInfoDbModel.getProviderPhoneNumber());
    }

    public static final com.telmera.fsdapp.framework.rsa.model.RsaInfoDbModel convertGenericRsaToDb(com.telmera.fsdapp.domain.rsa.model.RsaInfo rsaInfo) {
        Intrinsics.checkNotNullParameter(rsaInfo, "rsaInfoToConvert");
        // Both constructors take the same argument order, so a reordered field on either side
        // would silently swap values of the same type.
        return new com.telmera.fsdapp.framework.rsa.model.RsaInfoDbModel(rsaInfo.getRsaEnabled(), rsaInfo.isActivated(), rsaInfo.getVehicleName(), rsaInfo.getHasVehicleAssigned(), rsaInfo.getVin(), rsaInfo.getProviderPhoneNumber());
    }
}
