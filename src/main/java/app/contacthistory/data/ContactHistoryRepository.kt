/*
 * Fetches one page of historical appointments for a list of contact IDs from the remote API, and
 * turns any unsuccessful or empty response into an IOException.
 */
package app.contacthistory.data

import app.network2.FsdApiProvider
import com.telmera.fsdapp.data.contacthistory.model.ContactHistoryRequestBody
import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment
import contacthistorydata.ContactHistoryApiService
import java.io.IOException

class ContactHistoryRepository(
    private val apiProvider: FsdApiProvider
) : ContactHistoryApiService {

    @Throws(IOException::class)
    override fun fetchAppointments(
        contactIds: List<String>,
        pageIndex: Int,
        pageSize: Int,
        endDateTime: String
    ): List<HistoricalAppointment> {
        val requestBody = ContactHistoryRequestBody(contactIds)
        // Paging and the end time are passed as separate arguments, while the contact IDs travel
        // in the request body.
        val response =
            apiProvider.getApi().getContactHistory(pageIndex, pageSize, endDateTime, requestBody)
                .execute()
        // A failed status and a missing body are handled alike, so callers get either a non-null
        // list or an exception.
        if (!response.isSuccessful || response.body() == null) {
            throw IOException("Could not download contact history")
        }
        return response.body()!!
    }
}
