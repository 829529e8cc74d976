/*
 * Bundles a visit's schedule, address, contacts, status and job links; the nested parts also carry
 * their own visitId.
 */
package com.telmera.fsdapp.domain.visits.model

import java.util.Date

/**
 * Callers may omit description, contacts, acknowledgementState, technicianIds and isMultiDay,
 * which default to null, empty or false.
 */
data class Visit(
    val id: String,
    var description: String? = null,
    val scheduledDate: Date,
    val scheduledTimeWindow: ScheduledTimeWindow?,
    val jobType: String,
    val address: Address,
    val dispatchTime: Date,
    val lastUpdated: Date,
    var contacts: List<Contact> = listOf(),
    var acknowledgementState: String = "",
    var status: String,
    var jobId: String?,
    var appointmentId: String?,
    val technicianIds: List<Int> = listOf(),
    val jobSequenceNumber: Int,
    val jobReference: String?,
    var isMultiDay: Boolean = false,
)
