/*
 * Pairs a visit ID with a VisitStatus value in one immutable holder.
 */
package com.telmera.fsdapp.domain.visitstatus.model

data class StatusParam(
    val visitId: String,
    val visitStatus: VisitStatus
)
