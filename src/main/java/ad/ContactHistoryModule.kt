@file:JvmName("ContactHistoryModule")

package ad

import app.contacthistory.dao.HistoricalAppointmentGateway
import app.contacthistory.dao.HistoricalAppointmentLocalStore
import app.contacthistory.dao.HistoricalAppointmentStore
import app.contacthistory2.ContactHistorySyncRepository
import app.ui.view.AppointmentPresenter
import app.ui.view.ContactOptionsCallback
import app.ui.view.HistoryPresenter
import contacthistory.presenter.ContactHistoryAttachmentsPresenter
import contacthistory.presenter.ContactHistoryDetailsPresenter
import contacthistory.presenter.ContactHistoryRefreshPresenter
import contacthistory.service.HistoricalAppointmentRepository
import contacthistorydata.ContactHistoryApiService
import contacthistorydata.ContactHistoryDao
import org.koin.dsl.module
import usecase.ContactHistoryJobReferenceUseCase
import usecase.GetUpdatedContactHistoryUseCase
import usecase.LoadContactHistoryUseCase
import usecase.RefreshContactHistoryAttachmentsUseCase
import usecase.RefreshContactHistoryUseCase

/**
 * Contact history: the past appointments of a job's contacts from the server (POST
 * appointments/history), kept in the local database, the list of them and one of them.
 */
val contactHistoryModule = module {
    factory<HistoricalAppointmentLocalStore> { HistoricalAppointmentStore(get(), get(), get(), get(), get()) }
    factory<ContactHistoryDao> { HistoricalAppointmentGateway(get()) }
    factory<ContactHistoryApiService> { app.contacthistory.data.ContactHistoryRepository(get()) }
    factory<HistoricalAppointmentRepository> { ContactHistorySyncRepository(get(), get()) }

    factory { LoadContactHistoryUseCase(get()) }
    factory { RefreshContactHistoryUseCase(get()) }
    factory { GetUpdatedContactHistoryUseCase(get()) }
    factory { ContactHistoryJobReferenceUseCase(get()) }
    factory { RefreshContactHistoryAttachmentsUseCase(get(), get()) }

    factory<HistoryPresenter> { ContactHistoryRefreshPresenter(get(), get()) }
    factory<AppointmentPresenter> { ContactHistoryDetailsPresenter(get(), get(), get(), get()) }
    factory<ContactOptionsCallback> { ContactHistoryAttachmentsPresenter(get(), get(), get()) }
}
