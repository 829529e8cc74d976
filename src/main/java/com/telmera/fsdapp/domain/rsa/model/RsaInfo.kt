/*
 * Bundles three boolean flags, nullable vehicle name and VIN, and a required phone number.
 */
package com.telmera.fsdapp.domain.rsa.model

data class RsaInfo(
    val rsaEnabled: Boolean,
    val isActivated: Boolean,
    val vehicleName: String?,
    val hasVehicleAssigned: Boolean,
    val vin: String?,
    val providerPhoneNumber: String
)
