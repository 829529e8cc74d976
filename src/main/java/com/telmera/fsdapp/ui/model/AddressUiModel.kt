/*
 * Packs an address string with longitude and latitude into a Parcel and rebuilds it. The Parcel
 * constructor must read the fields in the exact order writeToParcel writes them.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AddressUiModel(
    val fullAddress: String,
    val longitude: Float,
    val latitude: Float
) : Parcelable{
    /**
     * Swapping the two float reads would silently exchange longitude and latitude, since a Parcel
     * keeps no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullAddress)
        parcel.writeFloat(longitude)
        parcel.writeFloat(latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressUiModel> {
        override fun createFromParcel(parcel: Parcel): AddressUiModel {
            return AddressUiModel(parcel)
        }

        override fun newArray(size: Int): Array<AddressUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
