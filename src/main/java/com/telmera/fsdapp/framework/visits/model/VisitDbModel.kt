/*
 * Holds one visit's stored fields, but equality, hashing and toString depend only on id, so two
 * instances sharing an id are equal in sets and maps whatever their other fields hold.
 */
package com.telmera.fsdapp.framework.visits.model

import java.util.Date

data class VisitDbModel(var id: String) {
    /**
     * lateinit fields throw UninitializedPropertyAccessException if read before assignment. The
     * generated copy() carries only id, so a copy leaves these unset.
     */
    lateinit var acknowledgementState: String
    lateinit var address: AddressDbModel
    var description: String? = null
    lateinit var dispatchTime: Date
    var jobSequenceNumber: Int = 0
    lateinit var lastUpdated: Date
    lateinit var scheduledDate: Date
    var scheduledTimeWindow: ScheduledTimeWindowDbModel? = null
    var jobType: String = ""
    var contacts: List<ContactDbModel> = emptyList()
    var technicianIds: List<Int> = emptyList()
    var status: String = ""
    var jobId: String = ""
    var appointmentId: String = ""
    var jobReference: String = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitDbModel) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "VisitDbModel(id=$id)"
    }
}
