package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A signature as the attachment list shows it. The contact name may be null. CREATOR is written
 * out, so AttachmentUiModel can read a signature back from its own parcel.
 */
data class SignatureUiModel(
    val id: String,
    val localId: Long,
    val thumbnailUrl: String,
    val fullSizeUrl: String,
    val thumbnailPath: String,
    val fullsizePath: String,
    val contactName: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(localId)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(fullSizeUrl)
        parcel.writeString(thumbnailPath)
        parcel.writeString(fullsizePath)
        parcel.writeString(contactName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignatureUiModel> {
        override fun createFromParcel(parcel: Parcel): SignatureUiModel = SignatureUiModel(parcel)

        override fun newArray(size: Int): Array<SignatureUiModel?> = arrayOfNulls(size)
    }
}
