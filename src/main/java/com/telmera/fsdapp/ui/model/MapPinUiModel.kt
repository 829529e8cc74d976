/*
 * Holds one map pin: position, displayed number, id, visit status, and a mutable selection flag
 * defaulting to false.
 */
package com.telmera.fsdapp.ui.model

import com.google.android.gms.maps.model.LatLng
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus

data class MapPinUiModel(
    var coordinates: LatLng,
    var number: Int,
    var id: String,
    val status: VisitStatus,
    var selected: Boolean = false,
)
