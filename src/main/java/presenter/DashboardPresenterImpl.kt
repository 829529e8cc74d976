package presenter

import app.dashboard.DashboardListType
import app.dashboard.DashboardPresenter
import app.dashboard.DashboardView
import app.visits.usecase.GetVisitUseCase
import app.visits.usecase.GetVisitsUseCase
import app.visits.usecase.RefreshRangeUseCase
import com.telmera.fsdapp.domain.visits.model.RangeFilter
import com.telmera.fsdapp.ui.model.VisitUiModel
import geofence.usecase.UpdateGeofencesUseCase
import mappers.VisitMapper
import mb.NetworkUtil
import mb.PermissionUtils

/**
 * One My Jobs list (one range). The list comes from the local database; a refresh asks the server
 * for the range (RefreshRangeUseCase), which queues the new and changed visits for download and
 * drops the ones the server no longer lists, then the list is read again. Each visit downloaded
 * later is announced by the VISIT_UPDATED broadcast, on which the view asks for onRangeFilterReset.
 */
class DashboardPresenterImpl(
    private val networkUtil: NetworkUtil,
    private val getVisitsUseCase: GetVisitsUseCase,
    private val refreshRangeUseCase: RefreshRangeUseCase,
    private val getVisitUseCase: GetVisitUseCase,
    private val updateGeofencesUseCase: UpdateGeofencesUseCase,
    private val permissionUtils: PermissionUtils
) : DashboardPresenter {

    private var view: DashboardView? = null
    private var rangeFilter = RangeFilter.TODAY
    private var visits: List<VisitUiModel> = emptyList()

    override fun attachView(dashboardView: DashboardView) {
        view = dashboardView
    }

    override fun destroy() {
        view = null
    }

    /**
     * The stored list at once, then a refresh from the server.
     */
    override fun onRangeFilterSelected(rangeFilter: RangeFilter) {
        this.rangeFilter = rangeFilter
        loadVisits()
        refresh()
    }

    /**
     * The stored list again, without asking the server; the Today list also updates the geofences
     * of the stored visits (once per download, not once per list).
     */
    override fun onRangeFilterReset(rangeFilter: RangeFilter) {
        this.rangeFilter = rangeFilter
        loadVisits()
        if (rangeFilter == RangeFilter.TODAY) updateGeofences()
    }

    override fun onRefresh() = refresh()

    override fun onVisitDetailsRequested(visit: VisitUiModel) {
        view?.showVisitDetails(visit)
    }

    /**
     * The contact methods of the visit's primary contact, read afresh from the database.
     */
    override fun onVisitSelected(visit: VisitUiModel) {
        getVisitUseCase.execute(visit.id, { stored ->
            val customer = if (stored != null) VisitMapper.toVisitUiModel(stored).customer else visit.customer
            view?.showContactMethods(ArrayList(customer.contactMethods))
        }, { view?.showContactMethods(ArrayList(visit.customer.contactMethods)) })
    }

    override fun onVisitActionSelected(visit: VisitUiModel) {
        view?.showLocation(visit.address.latitude, visit.address.longitude)
    }

    /**
     * The loaded visits whose client, company, address, job type or job reference contain the
     * query, ignoring case; an empty query shows them all.
     */
    override fun onSearchQueryChanged(query: String) {
        val found = visits.filter { visit ->
            query.isBlank() || listOfNotNull(
                visit.customer.name, visit.customer.companyName, visit.address.fullAddress,
                visit.jobType, visit.jobReference
            ).any { it.contains(query.trim(), ignoreCase = true) }
        }
        view?.showVisits(found)
    }

    private fun refresh() {
        if (!networkUtil.isConnected()) {
            view?.hideLoading()
            if (visits.isEmpty()) view?.showEmptyState(DashboardListType.OFFLINE) else view?.showError()
            return
        }
        view?.showLoading()
        refreshRangeUseCase.execute(rangeFilter, {
            view?.hideLoading()
            loadVisits()
            updateGeofences()
        }, {
            view?.hideLoading()
            view?.showError()
        })
    }

    private fun loadVisits() {
        val filter = rangeFilter
        getVisitsUseCase.execute(filter, { stored ->
            // A reply for a range that is no longer this list's is dropped.
            if (filter == rangeFilter) {
                visits = VisitMapper.toVisitUiModels(stored.toList())
                view?.showVisits(visits)
                view?.showCount(visits.size)
                if (visits.isEmpty()) view?.showEmptyState(listType(filter))
            }
        }, { view?.showError() })
    }

    private fun updateGeofences() {
        if (permissionUtils.hasLocationPermissions()) {
            updateGeofencesUseCase.execute(Unit, {}, {})
        }
    }

    private fun listType(filter: RangeFilter): DashboardListType = when (filter) {
        RangeFilter.TODAY -> DashboardListType.TODAY
        RangeFilter.OVERDUE -> DashboardListType.OVERDUE
        RangeFilter.UPCOMING -> DashboardListType.UPCOMING
    }
}
