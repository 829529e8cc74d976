/*
 * Holds a past appointment's display data and turns it into an Android Parcel and back by hand.
 * writeToParcel writes each field in constructor order; nested models write their own fields
 * inline, and each list is written as a count followed by that many elements.
 * CREATOR.createFromParcel reads the same sequence back, so any field added, removed or reordered
 * must change in both methods at once.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus
import kotlinx.parcelize.parcelableCreator

data class HistoricalAppointmentUiModel(
    var description: String? = null,
    override val scheduledTimeWindow: ScheduledTimeWindowUiModel,
    override val jobType: String,
    override val customer: ContactUiModel,
    override val address: AddressUiModel,
    override val contacts: List<ContactUiModel> = emptyList(),
    val jobId: String,
    override val id: String,
    val attachments: List<AttachmentUiModel> = emptyList(),
    override var jobSequenceNumber: Int,
    override var jobReference: String,
    override var visitOrderNumber: String? = null,
    override var status: VisitStatus = VisitStatus.DISPATCHED,
) : BaseWorkUiModel(), Parcelable, ContactHistoryListElement {

    companion object CREATOR : Parcelable.Creator<HistoricalAppointmentUiModel> {
        /**
         * Reads must follow writeToParcel step for step, because a Parcel holds no field names,
         * only a position.
         */
        override fun createFromParcel(parcel: Parcel): HistoricalAppointmentUiModel {
            val description = parcel.readString()
            // The time window is read through the creator that kotlinx.parcelize supplies, while
            // its fields were written by its own writeToParcel at the same point in the stream.
            val scheduledTimeWindow =
                parcelableCreator<ScheduledTimeWindowUiModel>().createFromParcel(parcel)
            val jobType = parcel.readString()!!
            val customer = ContactUiModel.CREATOR.createFromParcel(parcel)
            val address = AddressUiModel.CREATOR.createFromParcel(parcel)
            // The count comes first: two contacts are written as 2 followed by two contact
            // records, so MutableList calls the creator twice; a count of 0 gives an empty list
            // and reads nothing more.
            val contactsSize = parcel.readInt()
            val contacts = MutableList(contactsSize) {
                ContactUiModel.CREATOR.createFromParcel(parcel)
            }
            val jobId = parcel.readString()!!
            val id = parcel.readString()!!
            val attachmentsSize = parcel.readInt()
            val attachments = MutableList(attachmentsSize) {
                AttachmentUiModel.CREATOR.createFromParcel(parcel)
            }
            val jobSequenceNumber = parcel.readInt()
            val jobReference = parcel.readString()!!
            // description and visitOrderNumber may be null, so these reads keep the null instead
            // of using !!.
            val visitOrderNumber = parcel.readString()
            val status = VisitStatus.valueOf(parcel.readString()!!)
            // After the named description, the positional arguments depend on their place in the
            // constructor, so reordering its parameters would change which value goes where.
            return HistoricalAppointmentUiModel(
                description = description,
                scheduledTimeWindow,
                jobType,
                customer,
                address,
                contacts,
                jobId,
                id,
                attachments,
                jobSequenceNumber = jobSequenceNumber,
                jobReference = jobReference,
                visitOrderNumber = visitOrderNumber,
                status = status
            )
        }

        override fun newArray(size: Int): Array<HistoricalAppointmentUiModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        scheduledTimeWindow.writeToParcel(out, flags)
        out.writeString(jobType)
        customer.writeToParcel(out, flags)
        address.writeToParcel(out, flags)
        out.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(out, flags) }
        out.writeString(jobId)
        out.writeString(id)
        out.writeInt(attachments.size)
        attachments.forEach { it.writeToParcel(out, flags) }
        out.writeInt(jobSequenceNumber)
        out.writeString(jobReference)
        out.writeString(visitOrderNumber)
        out.writeString(status.name)
    }
}
