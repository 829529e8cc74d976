/*
 * Holds one document's display data and turns it into an Android Parcel and back by hand.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.telmera.fsdapp.domain.attachments.model.FileStatus

data class DocumentUiModel(
    val id: String,
    val localId: Long,
    val filename: String,
    val documentUrl: String,
    val order: Int,
    val size: Int,
    val mimeType: String,
    var status: FileStatus,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DocumentUiModel> {
        /**
         * Each readString()!! expects a string where writeToParcel wrote a non-null one, and
         * throws if the stream is out of step.
         */
        override fun createFromParcel(parcel: Parcel): DocumentUiModel = DocumentUiModel(
            id = parcel.readString()!!,
            localId = parcel.readLong(),
            filename = parcel.readString()!!,
            documentUrl = parcel.readString()!!,
            order = parcel.readInt(),
            size = parcel.readInt(),
            mimeType = parcel.readString()!!,
            status = FileStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<DocumentUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(localId)
        out.writeString(filename)
        out.writeString(documentUrl)
        out.writeInt(order)
        out.writeInt(size)
        out.writeString(mimeType)
        // Status travels as its enum name; valueOf on the read side throws if the name matches no
        // FileStatus constant.
        out.writeString(status.name)
    }
}
