/*
 * Parcelable photo record with remote URLs and local file paths for thumbnail and full size, plus
 * a local numeric id and an order value.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoUiModel(
    val id: String,
    val localId: Long,
    val thumbnailUrl: String,
    val fullsizeUrl: String,
    val thumbnailPath: String,
    val fullsizePath: String,
    val order: Int,
) : Parcelable
