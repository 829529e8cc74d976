/*
 * Stores a notification status for the visit it names.
 */
package com.telmera.fsdapp.framework.notifications.model

data class GeofenceNotificationDbModel(
    val status: String,
    val visitId: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var id: Long = 0
}
