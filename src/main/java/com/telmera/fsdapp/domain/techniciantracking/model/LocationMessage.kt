/*
 * Carries an event name with a payload typed Any, so readers must cast it themselves.
 */
package com.telmera.fsdapp.domain.techniciantracking.model

data class LocationMessage(
    val event: String,
    val eventData: Any
)
