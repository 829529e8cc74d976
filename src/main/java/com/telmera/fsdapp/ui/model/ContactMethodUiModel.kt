/*
 * Carries a contact type and an optional value through a Parcel. ContactUiModel writes and reads
 * its list of these one after another.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.telmera.fsdapp.domain.visits.model.ContactType

data class ContactMethodUiModel(
    val type: ContactType,
    val value: String?
) : Parcelable {
    /**
     * The enum is stored by name, so valueOf throws IllegalArgumentException if the name read
     * matches no ContactType constant. The value may be null and is read without !!.
     */
    constructor(parcel: Parcel) : this(
        ContactType.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactMethodUiModel> {
        override fun createFromParcel(parcel: Parcel): ContactMethodUiModel {
            return ContactMethodUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactMethodUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
