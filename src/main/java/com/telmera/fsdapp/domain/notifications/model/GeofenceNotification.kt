/*
 * Immutable pair of a visit id and a free-form status string.
 */
package com.telmera.fsdapp.domain.notifications.model

data class GeofenceNotification(
    val visitId: String,
    val status: String
)
