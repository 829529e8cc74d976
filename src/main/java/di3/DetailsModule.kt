package di3

import acknowledge.AcknowledgeListener
import app.acknowledge.AcknowledgeCallback
import app.acknowledge2.AcknowledgeRepositoryImpl
import app.acknowledge2.AcknowledgeStateScheduler
import app.contacts.ui.ContactMethodPresenter
import app.interaction.ClearJobDetailsUseCase
import app.interaction.DismissJobDetailsUseCase
import app.interaction.JobDetailsInteractionPrefs
import app.interaction.ResetJobDetailsUseCase
import app.location.tracking.LocationTracker
import app.playback.control.PlaybackController
import app.tooltip2.JobDetailsTooltipPrefs
import app.tooltip2.JobStatusTooltipPrefs
import app.tooltips.JobDetailsFabTooltipMarker
import app.tooltips.JobDetailsFabTooltipPolicy
import app.tooltips.JobStatusTooltipMarker
import app.tooltips.JobStatusTooltipPolicy
import app.usecase.MarkVisitReadUseCase
import app.visit.presenter.DetailsInfoPresenter
import app.visit.presenter.VisitDetailsPresenter
import app.visits.notifications.VisitStartNotifier
import app.visits.usecase.GetJobReferenceUseCase
import app.visitstatus.VisitStatusCallback
import com.google.i18n.phonenumbers.PhoneNumberUtil
import contactpolicy.ContactActionPolicy
import contactpolicy.ContactActionPolicyImpl
import contacts.presenter.ContactActionsPresenter
import contacts.ui.presenter.DetailsInfoPresenterContract
import contacts.ui.presenter.DetailsPresenter
import contacthistory.service.HistoricalContactReader
import dao.CountDaoAdapter
import dao.DateDaoAdapter
import geofence.usecase.StartGeofenceTrackingUseCase
import location.permission2.LocationPermissionStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import sync.timing.ResettableCounter
import sync.timing.SyncTimestamp
import visit.status.update.VisitStatusRemoteUpdater
import visit.status.update.VisitStatusScheduler
import visitstatus.UpdateVisitStatusUseCase
import visitstatus.VisitStatusService

/**
 * The visit details screen and what it starts: its two presenters, status changes and their
 * upload, the read acknowledgement, the call dialog's presenter and contact policy, the location
 * permission store and the details tooltips' counters. di3.DiModule includes it.
 */
val detailsModule = module {
    factory<DetailsPresenter> { VisitDetailsPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<DetailsInfoPresenterContract> {
        DetailsInfoPresenter(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    factory { GetJobReferenceUseCase(get()) }
    factory { StartGeofenceTrackingUseCase(get(), get(), get()) }
    factory { VisitStartNotifier(get(), get()) }

    // Status change: saved locally, then queued for UpdateStatusWorker, which sends it.
    factory { UpdateVisitStatusUseCase(get(), get()) }
    factory<VisitStatusCallback> { VisitStatusScheduler(get()) }
    factory<VisitStatusService> { VisitStatusRemoteUpdater(get()) }

    // Acknowledgement: stored locally, then queued for ChangeStateWorker, which sends it.
    factory { MarkVisitReadUseCase(get()) }
    factory<AcknowledgeCallback> { AcknowledgeStateScheduler(get()) }
    factory<AcknowledgeListener> { AcknowledgeRepositoryImpl(get()) }

    // Call dialog and the technician list's call and SMS buttons.
    factory<ContactMethodPresenter> { ContactActionsPresenter(get()) }
    factory<ContactActionPolicy> { ContactActionPolicyImpl(androidContext()) } bind
        app.contactaction.ContactActionPolicy::class bind contact.ContactActionPolicy::class
    single { PhoneNumberUtil.getInstance() }
    // A past appointment's contacts, for its contact list (qualifiers.AppointmentContacts).
    factory<HistoricalContactReader> { app.contacthistory2.ContactHistoryRepository(get()) }

    factory<LocationTracker> { LocationPermissionStore(androidContext()) }

    // Tooltips of the details screen and the interactions their rules count.
    factory<PlaybackController> { JobDetailsInteractionPrefs(androidContext()) }
    factory<ResettableCounter> { CountDaoAdapter(JobDetailsTooltipPrefs(androidContext())) }
    factory<SyncTimestamp> { DateDaoAdapter(JobStatusTooltipPrefs(androidContext(), get())) }
    factory { JobStatusTooltipPolicy(get(), get(), get()) }
    factory { JobStatusTooltipMarker(get()) }
    factory { JobDetailsFabTooltipPolicy(get(), get()) }
    factory { JobDetailsFabTooltipMarker(get()) }
    factory { ClearJobDetailsUseCase(get()) }
    factory { DismissJobDetailsUseCase(get()) }
    factory { ResetJobDetailsUseCase(get()) }
}
