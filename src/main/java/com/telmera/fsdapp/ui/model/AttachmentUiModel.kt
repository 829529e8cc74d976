/*
 * Moves an attachment record through an Android Parcel, including its optional author, note and
 * signature and its lists of photos and documents. writeToParcel lays the fields out flat, and the
 * Parcel constructor reads them back in that same order. A change on one side must be mirrored on
 * the other.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class AttachmentUiModel(
    val id: String,
    val jobId: String,
    val appointmentId: String,
    val visitId: String,
    val author: AuthorUiModel?,
    val note: NoteUiModel?,
    val photos: List<PhotoUiModel>,
    val documents: List<DocumentUiModel>,
    val signature: SignatureUiModel?,
    val createdWhen: Date,
    val synced: Boolean
) : Parcelable {
    /**
     * Each int read before an optional part is the presence flag from writeToParcel: 0 yields
     * null, and no further data follows for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AuthorUiModel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<NoteUiModel>().createFromParcel(parcel),
        mutableListOf<PhotoUiModel>().apply {
            // A size of 0 makes 1..size empty and yields an empty list; a size of 2 reads two
            // photos back to back.
            val size = parcel.readInt()
            for (i in 1..size) {
                add(parcelableCreator<PhotoUiModel>().createFromParcel(parcel))
            }
        },
        mutableListOf<DocumentUiModel>().apply {
            val size = parcel.readInt()
            for (i in 1..size) {
                add(DocumentUiModel.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else SignatureUiModel.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(jobId)
        parcel.writeString(appointmentId)
        parcel.writeString(visitId)
        // Writes 1 followed by the author's fields, or only 0 for null, matching the flag check in
        // the constructor.
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        if (note == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            note.writeToParcel(parcel, flags)
        }
        // Each list goes out as its count followed by its elements, so the reader knows how many
        // elements to consume.
        parcel.writeInt(photos.size)
        photos.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(documents.size)
        documents.forEach { it.writeToParcel(parcel, flags) }
        if (signature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            signature.writeToParcel(parcel, flags)
        }
        // createdWhen goes through Java serialization and is cast back to Date when read.
        parcel.writeSerializable(createdWhen)
        parcel.writeInt(if (synced) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentUiModel> {
        override fun createFromParcel(parcel: Parcel): AttachmentUiModel {
            return AttachmentUiModel(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
