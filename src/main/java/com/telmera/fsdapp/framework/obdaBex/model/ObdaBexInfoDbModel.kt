/*
 * Vehicle id and optional name; every instance's id starts from one shared, mutable key.
 */
package com.telmera.fsdapp.framework.obdaBex.model

data class ObdaBexInfoDbModel(
    val vehicleId: Long,
    val vehicleName: String?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var id = VEHICLE_ASSIGNMENT_INFO_DEFAULT_KEY

    companion object{
        var VEHICLE_ASSIGNMENT_INFO_DEFAULT_KEY = 888
    }
}
