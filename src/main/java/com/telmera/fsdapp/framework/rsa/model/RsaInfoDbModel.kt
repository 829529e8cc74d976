/*
 * Holds Rsa status, vehicle details and the provider phone number as one record.
 */
package com.telmera.fsdapp.framework.rsa.model

data class RsaInfoDbModel(
    val rsaEnabled: Boolean,
    val isActivated: Boolean,
    val vehicleName: String?,
    val hasVehicleAssigned: Boolean,
    val vin: String?,
    val providerPhoneNumber: String
) {
    /**
     * Body property, so equals, hashCode and copy ignore it; every instance starts at
     * RSA_DEFAULT_KEY.
     */
    var id: Int = RSA_DEFAULT_KEY

    companion object {
        /**
         * Declared var, so reassigning it changes only the id given to instances created
         * afterwards.
         */
        var RSA_DEFAULT_KEY = 999
    }
}
