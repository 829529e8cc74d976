/*
 * Start and end dates; id and visitId are assigned after construction.
 */
package com.telmera.fsdapp.framework.visits.model

import java.util.Date

data class ScheduledTimeWindowDbModel(
    val scheduledStartTime: Date,
    val scheduledEndTime: Date
) {
    var id: Long = 0
    lateinit var visitId: String
}
