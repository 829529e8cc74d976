package com.telmera.fsdapp.ui.model

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A vehicle of the driver's list; isAssigned marks the one assigned to the driver.
 */
data class VehicleInfoUiModel(
    val id: Long,
    val name: String,
    var isAssigned: Boolean
) {
    /** The form Java callers use: bit 4 of the mask leaves isAssigned to its default, false. */
    constructor(id: Long, name: String, isAssigned: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(id, name, if (mask and 4 != 0) false else isAssigned)
}
