/*
 * Parcelable RSA state: enabled and activated flags, nullable vehicle name and VIN, a
 * vehicle-assigned flag, and a provider phone number.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RsaInfoUiModel(
    val rsaEnabled: Boolean,
    val isActivated: Boolean,
    val vehicleName: String?,
    val hasVehicleAssigned: Boolean,
    val vin: String?,
    val providerPhoneNumber: String,
) : Parcelable
