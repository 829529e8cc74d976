package com.telmera.fsdapp.ui.dashboard.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.DashboardListType
import app.dashboard.DashboardPresenter
import app.dashboard.DashboardView
import app.dashboard2.DashboardAdapter
import app.listeners.DashboardActionListener
import app.platform.NavigationHelper
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.visits.model.RangeFilter
import com.telmera.fsdapp.ui.BaseFragment
import com.telmera.fsdapp.ui.call.fragment.MultiTypeCallDialogFragment
import com.telmera.fsdapp.ui.common.view.visitcard.BaseVisitSummaryCard
import com.telmera.fsdapp.ui.model.BaseWorkUiModel
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import com.telmera.fsdapp.ui.model.VisitUiModel
import dashboardui.DashboardFooterAdapter
import dashboardui.DashboardHeaderAdapter
import maplisteners.MapListener
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import presentation.TooltipView

/**
 * One page of My Jobs: the visits of one range from the local database, the map row on top,
 * pull-to-refresh from the server, an empty state. Today lists its visits by time with the
 * unscheduled ones last; overdue and upcoming group them by day. The list is read again whenever a
 * visit has been downloaded (VISIT_UPDATED_ACTION).
 */
class DashboardFragment : BaseFragment(), DashboardView, DashboardActionListener {

    companion object {
        private const val RANGE_FILTER = "rangeFilter"

        fun newInstance(filter: RangeFilter) = DashboardFragment().apply {
            arguments = Bundle().apply { putString(RANGE_FILTER, filter.name) }
        }
    }

    val rangeFilter: RangeFilter
        get() = RangeFilter.valueOf(requireArguments().getString(RANGE_FILTER)!!)

    /** Told the list's visits, in display order and numbered, each time they are shown. */
    var visitsListener: ((RangeFilter, List<VisitUiModel>) -> Unit)? = null

    /** Told when a refresh from the server starts. */
    var onSyncStarted: (() -> Unit)? = null

    private val presenter: DashboardPresenter by inject()
    private lateinit var listAdapter: DashboardAdapter
    private var selectionPending = false

    private val visitUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onRangeFilterReset(rangeFilter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dashboard_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = if (rangeFilter == RangeFilter.TODAY) {
            get<DashboardFooterAdapter> { parametersOf(this) }
        } else {
            get<DashboardHeaderAdapter> { parametersOf(this) }
        }
        listAdapter.context = requireContext()
        view.requireViewById<RecyclerView>(R.id.dashboard_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        view.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setColorSchemeResources(R.color.swipe_refresh_spinner_color)
            setOnRefreshListener { presenter.onRefresh() }
        }
        presenter.attachView(this)
        presenter.onRangeFilterReset(rangeFilter)
        if (selectionPending) {
            selectionPending = false
            presenter.onRangeFilterSelected(rangeFilter)
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(visitUpdatedReceiver, IntentFilter("VISIT_UPDATED_ACTION"))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(visitUpdatedReceiver)
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * The tab of this page was selected: the list is shown and refreshed from the server, or will be
     * once the page has its view.
     */
    fun handleFilterSelection() {
        if (view == null) {
            selectionPending = true
        } else {
            presenter.onRangeFilterSelected(rangeFilter)
        }
    }

    // DashboardView

    override fun showVisits(visits: List<VisitUiModel>) {
        listAdapter.submitVisits(visits)
        listAdapter.notifyDataSetChanged()
        if (visits.isNotEmpty()) view?.findViewById<View>(R.id.empty_work_list_holder)?.visibility = View.GONE
        visitsListener?.invoke(rangeFilter, listAdapter.getVisits())
    }

    /**
     * The overdue page tells My Jobs how many jobs are overdue, for its tab title.
     */
    override fun showCount(total: Int) {
        if (rangeFilter == RangeFilter.OVERDUE) (parentFragment as? TooltipView)?.onOverdueCountChanged(total)
    }

    override fun showLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = true
        onSyncStarted?.invoke()
    }

    override fun hideLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    override fun showError() {
        showSnackbar(R.string.dashboard_refresh_error, R.color.white)
    }

    /**
     * Opens the visit's details through My Jobs, which owns the card clicks.
     */
    override fun showVisitDetails(visit: VisitUiModel) {
        (parentFragment as? BaseVisitSummaryCard.CardClickListener)?.onCardClick(visit)
    }

    override fun showContactMethods(contactMethods: ArrayList<ContactMethodUiModel>) {
        MultiTypeCallDialogFragment.newInstance(contactMethods)
            .show(childFragmentManager, "CallDialogFragment")
    }

    override fun showLocation(destinationLatitude: Float, destinationLongitude: Float) {
        NavigationHelper.instance.startNavigation(
            context,
            NavigationHelper.instance.createLatLng(destinationLatitude, destinationLongitude)
        )
    }

    override fun showEmptyState(listType: DashboardListType) {
        val root = view ?: return
        root.requireViewById<View>(R.id.empty_work_list_holder).visibility = View.VISIBLE
        root.requireViewById<ImageView>(R.id.empty_work_list_icon).setImageResource(listType.iconResId)
        root.requireViewById<TextView>(R.id.empty_work_list_message).setText(listType.messageResId)
    }

    /**
     * A visit's actions are on its card: the list scrolls to it.
     */
    override fun showVisitActions(visit: VisitUiModel) {
        val position = listAdapter.getVisits().indexOfFirst { it.id == visit.id }
        if (position >= 0) {
            // The map row comes before the visits.
            view?.findViewById<RecyclerView>(R.id.dashboard_recycler_view)?.scrollToPosition(position + 1)
        }
    }

    // DashboardActionListener

    /**
     * The map row: My Jobs gives the screen to the map, which shows the jobs' cards.
     */
    override fun openMap() {
        (parentFragment as? TooltipView)?.apply {
            hideAppBar()
            hideViewPager()
        }
        (parentFragment as? MapListener)?.onPaused()
    }

    override fun onVisitClick(visit: VisitUiModel) {
        presenter.onVisitDetailsRequested(visit)
    }

    override fun onContact(baseWorkUiModel: BaseWorkUiModel) {
        presenter.onVisitSelected(baseWorkUiModel as VisitUiModel)
    }

    override fun onDirections(baseWorkUiModel: BaseWorkUiModel) {
        presenter.onVisitActionSelected(baseWorkUiModel as VisitUiModel)
    }
}
