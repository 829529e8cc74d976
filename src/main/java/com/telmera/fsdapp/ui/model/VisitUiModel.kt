/*
 * Holds the data for one visit shown in the UI and lets it travel between Android components as a
 * Parcel. Equality and hashing compare all eighteen constructor fields. writeToParcel and
 * createFromParcel share one field order that both must follow exactly. Optional nested values get
 * a 0/1 presence flag, lists get a count followed by their items, dates go in as Serializable, and
 * status goes in by its enum name.
 */
package com.telmera.fsdapp.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Several fields are var, and equals and hashCode read them, so changing status or description on
 * an instance already stored in a hash-based collection changes its hash.
 */
data class VisitUiModel(
    override val id: String,
    var description: String? = null,
    val scheduledDate: Date,
    override val scheduledTimeWindow: ScheduledTimeWindowUiModel?,
    override val jobType: String,
    override val customer: ContactUiModel,
    override val address: AddressUiModel,
    override val contacts: List<ContactUiModel> = emptyList(),
    val dispatchTime: Date,
    val lastUpdatedDate: Date,
    override var status: VisitStatus,
    val jobId: String,
    val appointmentId: String,
    val attachments: List<AttachmentUiModel> = emptyList(),
    override var visitOrderNumber: String? = null,
    override var jobSequenceNumber: Int,
    override var jobReference: String,
    var isMultiDay: Boolean = false
) : BaseWorkUiModel(), DashboardItemUiModel, Parcelable {

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitUiModel) return false
        if (id != other.id) return false
        if (description != other.description) return false
        if (scheduledDate != other.scheduledDate) return false
        if (scheduledTimeWindow != other.scheduledTimeWindow) return false
        if (jobType != other.jobType) return false
        if (customer != other.customer) return false
        if (address != other.address) return false
        if (contacts != other.contacts) return false
        if (dispatchTime != other.dispatchTime) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (status != other.status) return false
        if (jobId != other.jobId) return false
        if (appointmentId != other.appointmentId) return false
        if (attachments != other.attachments) return false
        if (visitOrderNumber != other.visitOrderNumber) return false
        if (jobSequenceNumber != other.jobSequenceNumber) return false
        if (jobReference != other.jobReference) return false
        return isMultiDay == other.isMultiDay
    }

    /**
     * Follows the usual 31-multiplier fold, in the same field order as equals; a null nullable
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + scheduledDate.hashCode()
        result = 31 * result + (scheduledTimeWindow?.hashCode() ?: 0)
        result = 31 * result + jobType.hashCode()
        result = 31 * result + customer.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + contacts.hashCode()
        result = 31 * result + dispatchTime.hashCode()
        result = 31 * result + lastUpdatedDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + jobId.hashCode()
        result = 31 * result + appointmentId.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + (visitOrderNumber?.hashCode() ?: 0)
        result = 31 * result + jobSequenceNumber
        result = 31 * result + jobReference.hashCode()
        // A true isMultiDay adds 1 after the final multiply; false adds 0.
        result = 31 * result + (if (isMultiDay) 1 else 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // writeString accepts null, and the matching readString returns it as null, so description
        // and visitOrderNumber need no presence flag.
        out.writeString(description)
        out.writeSerializable(scheduledDate)
        // A window is written as 1 followed by its own fields, and null is written as a single 0;
        // the reader checks this flag before parsing any window data.
        scheduledTimeWindow?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(jobType)
        customer.writeToParcel(out, flags)
        address.writeToParcel(out, flags)

        // The count comes first so the reader knows how many contacts to parse before dispatchTime
        // begins.
        out.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(out, flags) }

        out.writeSerializable(dispatchTime)
        out.writeSerializable(lastUpdatedDate)
        // Stored by name, so renaming or removing an enum constant makes valueOf on the reading
        // side throw IllegalArgumentException.
        out.writeString(status.name)
        out.writeString(jobId)
        out.writeString(appointmentId)
        out.writeInt(attachments.size)
        attachments.forEach { it.writeToParcel(out, flags) }
        out.writeString(visitOrderNumber)
        out.writeInt(jobSequenceNumber)
        out.writeString(jobReference)
        out.writeInt(if (isMultiDay) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<VisitUiModel> {
        override fun createFromParcel(parcel: Parcel): VisitUiModel {
            // Reads must follow writeToParcel's order exactly. The !! throws NullPointerException
            // if a required string comes back null.
            val id = parcel.readString()!!
            val description = parcel.readString()
            // Reads back the Date object written by writeSerializable; the cast fails if something
            // else is at this position.
            val scheduledDate = parcel.readSerializable() as Date
            val scheduledTimeWindow = if (parcel.readInt() == 0) {
                null
            } else {
                // Gets the parcelize-generated creator for ScheduledTimeWindowUiModel and reads
                // the window fields that follow the flag.
                parcelableCreator<ScheduledTimeWindowUiModel>().createFromParcel(parcel)
            }
            val jobType = parcel.readString()!!
            val customer = ContactUiModel.CREATOR.createFromParcel(parcel)
            val address = AddressUiModel.CREATOR.createFromParcel(parcel)

            val contactsCount = parcel.readInt()
            // List(n) runs the lambda once per index in order, so each call consumes the next
            // contact from the parcel; a count of 0 reads nothing.
            val contacts = List(contactsCount) { ContactUiModel.CREATOR.createFromParcel(parcel) }

            val dispatchTime = parcel.readSerializable() as Date
            val lastUpdatedDate = parcel.readSerializable() as Date
            val status = VisitStatus.valueOf(parcel.readString()!!)
            val jobId = parcel.readString()!!
            val appointmentId = parcel.readString()!!

            val attachmentsCount = parcel.readInt()
            val attachments =
                List(attachmentsCount) { AttachmentUiModel.CREATOR.createFromParcel(parcel) }

            val visitOrderNumber = parcel.readString()
            val jobSequenceNumber = parcel.readInt()
            val jobReference = parcel.readString()!!
            // Any nonzero value becomes true, so the 1 written for true comes back as true.
            val isMultiDay = parcel.readInt() != 0
            return VisitUiModel(
                id,
                description,
                scheduledDate,
                scheduledTimeWindow,
                jobType,
                customer,
                address,
                contacts,
                dispatchTime,
                lastUpdatedDate,
                status,
                jobId,
                appointmentId,
                attachments,
                visitOrderNumber,
                jobSequenceNumber,
                jobReference,
                isMultiDay
            )
        }

        /**
         * Returns a null-filled array of the requested size, which the platform fills in when it
         * unparcels arrays.
         */
        override fun newArray(size: Int): Array<VisitUiModel?> = arrayOfNulls(size)
    }
}
