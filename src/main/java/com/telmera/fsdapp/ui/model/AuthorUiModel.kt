/*
 * Writes an author's numeric id, name and initials into a Parcel and reads them back in the same
 * order. AttachmentUiModel reads its optional author through the Parcel constructor here.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AuthorUiModel(
    val id: Int,
    val name: String,
    val initials: String
) : Parcelable {
    /**
     * Both strings are non-null, so a null slot in the Parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(initials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorUiModel> {
        override fun createFromParcel(parcel: Parcel): AuthorUiModel {
            return AuthorUiModel(parcel)
        }

        override fun newArray(size: Int): Array<AuthorUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
