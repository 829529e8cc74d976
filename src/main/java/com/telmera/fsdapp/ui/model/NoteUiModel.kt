/*
 * Parcelable note with an id and its text.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteUiModel(
    val id: String,
    val text: String,
) : Parcelable
