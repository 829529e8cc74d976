/*
 * Holds the string resource ids for a permission sheet's header, body and two buttons, and
 * flattens them to a Parcel as four ints so the data can be passed as a Parcelable.
 */
package com.telmera.fsdapp.ui.locationpermission.model

import android.os.Parcel
import android.os.Parcelable
import com.telmera.fsdapp.R

data class LocationPermissionBottomSheetData(
    val headerText: Int,
    val bodyText: Int,
    val positiveButtonLabel: Int,
    var negativeButtonLabel: Int = R.string.no_thanks
) : Parcelable {

        override fun describeContents() = 0

        /**
         * The write order (header, body, positive, negative) must match the argument order read
         * back in createFromParcel; otherwise the labels come back shuffled.
         */
        override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
            writeInt(headerText)
            writeInt(bodyText)
            writeInt(positiveButtonLabel)
            writeInt(negativeButtonLabel)
        }

        companion object CREATOR : Parcelable.Creator<LocationPermissionBottomSheetData> {

            override fun createFromParcel(p: Parcel) = with(p) {
                // Reads the four ints in the order writeToParcel wrote them, so a negative label
                // left at its default comes back with that same id.
                LocationPermissionBottomSheetData(readInt(), readInt(), readInt(), readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<LocationPermissionBottomSheetData?>(size)
        }
}
