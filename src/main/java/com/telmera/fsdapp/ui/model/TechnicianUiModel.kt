package com.telmera.fsdapp.ui.model

/**
 * One technician of a job as the team list and the initials badges show it; mobileNumber is ""
 * when the technician has none.
 */
data class TechnicianUiModel(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val initials: String,
    val mobileNumber: String,
    val isCurrentUser: Boolean
)
