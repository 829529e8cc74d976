/*
 * Moves a contact, with its list of contact methods and a primary flag, through a Parcel. It
 * writes the fields in sequence and reads them back in the same order.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ContactUiModel(
    val id: String,
    val name: String,
    val companyName: String?,
    val contactMethods: List<ContactMethodUiModel>,
    val primary: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<ContactMethodUiModel>().apply {
            // The count written by writeToParcel tells how many ContactMethodUiModel records
            // follow; a count of 0 gives an empty list.
            val contactMethodCount = parcel.readInt()
            for (i in 1..contactMethodCount) {
                add(ContactMethodUiModel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(companyName)
        // For two methods the layout is id, name, companyName, 2, then each method's type name and
        // value, then primary as 1 or 0.
        parcel.writeInt(contactMethods.size)
        contactMethods.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (primary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactUiModel> {
        override fun createFromParcel(parcel: Parcel): ContactUiModel {
            return ContactUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
