package com.telmera.fsdapp.ui.model

/**
 * The vehicle assigned to the driver, as the drawer header shows it.
 */
data class ObdaBexInfoUiModel(
    val vehicleId: Long,
    val vehicleName: String?
)
