/*
 * Parcelable pair of java.util.Date values giving a scheduled start and end time.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class ScheduledTimeWindowUiModel(
    val scheduledStartTime: Date,
    val scheduledEndTime: Date,
) : Parcelable
