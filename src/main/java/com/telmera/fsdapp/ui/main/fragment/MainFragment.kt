/*
 * A fragment that pairs a tabbed pager of work lists with a child map container, a
 * vehicle-assignment tooltip presenter and a tracker. When the view is created it attaches the
 * presenter, waits for the pager's first real layout to pad the map by the pager's height, then
 * wires the adapter, the tabs and the map listeners. A tab change sends the matching range filter
 * to the presenter. Visit lists from the adapter reach the map only after isMapReady is set, and
 * only for the selected tab. The tracker runs between onStart and onStop, and the presenter is
 * destroyed in onDestroy.
 */
package com.telmera.fsdapp.ui.main.fragment

import app.analytics3.EventType
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.visits.model.RangeFilter
import com.telmera.fsdapp.ui.BaseDrawerToggleFragment
import com.telmera.fsdapp.ui.common.view.visitcard.BaseVisitSummaryCard
import com.telmera.fsdapp.ui.dashboard.adapter.DashboardViewPagerAdapter
import com.telmera.fsdapp.ui.details.activity.DetailsActivity
import com.telmera.fsdapp.ui.map.fragment.MapContainerFragment
import com.telmera.fsdapp.ui.model.BaseWorkUiModel
import com.telmera.fsdapp.ui.model.VisitUiModel
import com.telmera.vzctooltips.Tooltip
import delegates.TooltipDelegate
import lj.IotGateway
import kotlinx.android.synthetic.main.main_fragment.*
import app.location.listener.LocationStatusProvider
import app.location.listener.LocationUpdateListener
import maplisteners.CardListener
import maplisteners.MapListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import presentation.TooltipView
import ti.ObdaBexTooltipContract as VehicleAssignmentTooltipContract
import tabs.OnTabSelectedAdapter
import app.ui.tooltip.ObdaBexTooltip

class MainFragment :
    BaseDrawerToggleFragment(),
    TooltipView,
    LocationStatusProvider,
    LocationUpdateListener,
    MapListener,
    BaseVisitSummaryCard.CardClickListener,
    CardListener {

    companion object

    /**
     * Assigned in setupTabs and removed from the tabs again in onDestroyView, so the listener
     * registered on one view is the one taken off it.
     */
    private lateinit var tabSelectedListener: TabLayout.OnTabSelectedListener
    private var mapFragment: MapContainerFragment? = null

    private val presenter: VehicleAssignmentTooltipContract by inject()
    private val adapter: DashboardViewPagerAdapter by inject {
        parametersOf(context, childFragmentManager)
    }
    private val tracker: IotGateway by inject { parametersOf(context, this@MainFragment) }
    private val tooltip: Tooltip? by TooltipDelegate(this, ObdaBexTooltip::class)
    private var paused = false
    private var lastLocation: Location? = null
    /**
     * Starts at 0 while selectDefaultTab picks tab 1, so that first selection passes the change
     * check in the tab listener and sets the initial filter.
     */
    private var selectedTab = 0
    /**
     * Stays false until the first tab selection has passed through trackTabSelected, so the
     * programmatic default selection is never logged as a click.
     */
    private var hasSelectedTab = false
    /**
     * Read by canHandleClick. Example: a click handled at 10,000 ms blocks another until the clock
     * passes 11,000.
     */
    private var lastClickTime: Long = 0
    /**
     * Only onRetry sets this. Until then tracking reports false, visit lists are not sent to the
     * map and presenter map updates are not resumed.
     */
    private var isMapReady = false

    override val titleRes = R.string.nav_my_jobs

    override val toolbar: Toolbar? get() = toolBar

    override fun onPaused() {
        paused = true
        mapFragment?.selectFirstCard()
    }

    override fun onResumed() {
        paused = false
        mapFragment?.showStaticMap()
    }

    /**
     * The full map was closed: the list takes the screen back.
     */
    override fun onMapNotified() {
        // Reuses onResumed to clear the paused flag and switch the map back to its static view
        // before the app bar and pager are shown again.
        onResumed()
        showAppBar()
        showViewPager()
    }

    override fun onCardClick(workUiModel: BaseWorkUiModel) {
        if (canHandleClick()) {
            // The timestamp is taken before the context check, so a click that finds no context
            // still starts the one-second window.
            lastClickTime = System.currentTimeMillis()
            context?.let {
                eventTracker.logEvent(
                    EventType.CLICK,
                    getString(R.string.event_select_job_card_map)
                )

                startActivityForResult(
                    DetailsActivity.newIntent(it, workUiModel.id),
                    3
                )
            }
        }
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Takes off the listener that setupTabs added.
        filterTabs?.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun onStart() {
        super.onStart()
        // The tracker is started on each onStart and both stopped and destroyed on each onStop, so
        // it is started again after a destroy when the fragment returns.
        startTracker()
        presenter.onStart()
    }

    override fun onStop() {
        releaseTracker()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.main_fragment, container, false)

    override fun onLocationChanged(location: Location?) {
        lastLocation = location
    }

    override fun onLastLocationReceived(location: Location?) {
        lastLocation = location
    }

    override fun isTrackingEnabled(): Boolean {
        // Tracking is asked of the map only when it is both marked ready here and reports itself
        // loaded; otherwise the answer is false.
        if (isMapReady && mapFragment?.isMapLoaded() == true) {
            return mapFragment?.isTrackingEnabled() == true
        }
        return false
    }

    override fun hideViewPager() {
        // Slides the pager down by its own measured height and marks it GONE only after the
        // animation ends. showViewPager reverses this by making it visible first and animating
        // back to 0.
        dashboardViewPager?.animate()
            ?.translationYBy((dashboardViewPager.measuredHeight).toFloat())
            ?.withEndAction {
                dashboardViewPager.visibility = View.GONE
            }
    }

    override fun showTooltip() {
        tooltip?.apply {
            // On dismissal the presenter records the tooltip as seen and the event is logged.
            setOnDismissListener {
                presenter.markTooltipSeen()
                trackClick(R.string.event_tooltip_vehicle_assignment_seen)
            }
            show(closesFullMapButton, 2000)
        }
    }

    override fun showViewPager() {
        dashboardViewPager?.visibility = View.VISIBLE
        dashboardViewPager?.animate()
            ?.translationY(0f)
    }

    override fun showAppBar() {
        appBar.run {
            visibility = View.VISIBLE
            setExpanded(true, true)
            animate().translationY(0f)
        }
    }

    /**
     * Slides the bar up by its own height, then hides and collapses it in the end action.
     */
    override fun hideAppBar() {
        appBar.apply {
            animate()
                .translationYBy(-measuredHeight.toFloat())
                .withEndAction {
                    appBar?.run {
                        visibility = View.GONE
                        setExpanded(false, true)
                    }
                }
        }
    }

    override fun onOverdueCountChanged(count: Int) {
        adapter.apply {
            // The adapter is told to refresh after the count changes, so the new overdue count is
            // shown.
            setOverdueCount(count)
            notifyDataSetChanged()
        }
    }

    override fun onRetry() {
        isMapReady = true
    }

    override fun onRefreshRequested() {
        presenter.refresh()
    }

    override fun onFilterSelected(filter: RangeFilter) {
        // Filter selection is handled by the adapter's page fragment for that filter, not by this
        // fragment.
        adapter.getFragment(filter).handleFilterSelection()
    }

    private fun initPresenter() {
        presenter.attachView(this@MainFragment)
        // Registered before setupMapFragment, but the callback runs on a later layout pass, by
        // which time mapFragment has been looked up.
        observeViewPagerLayout()
        setupViewPager()
        setupTabs()
        setupMapFragment()
    }

    private fun setupMapFragment() {
        // The map container is a child fragment found by the R.id.map id. This fragment registers
        // as its map, visit card and card listener.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as MapContainerFragment
        mapFragment?.apply {
            setMapListener(this@MainFragment)
            setVisitCardListener(this@MainFragment)
            setCardListener(this@MainFragment)
        }
    }

    private fun setupTabs() {
        tabSelectedListener = createTabListener()
        filterTabs?.apply {
            addOnTabSelectedListener(tabSelectedListener)
            setupWithViewPager(dashboardViewPager)
        }
        // Runs after the listener and pager are attached, so selecting tab 1 goes through
        // onTabSelected and sets the presenter's filter.
        selectDefaultTab()
    }

    private fun setupViewPager() {
        adapter.apply {
            // Each page's visit list is routed through updateMapVisits, and a sync start resumes
            // map updates when the map is ready.
            setVisitsListener { filter, visits ->
                updateMapVisits(filter, visits)
            }
            setOnSyncStarted {
                resumeMapUpdates()
            }
        }
        dashboardViewPager?.apply {
            this.adapter = this@MainFragment.adapter
            // Keeps up to three pages on each side of the current one alive, so pages that are not
            // in view stay alive and can keep reporting visits.
            offscreenPageLimit = 3
        }
    }

    private fun observeViewPagerLayout() {
        dashboardViewPager?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Waits for a layout with a nonzero size, then removes itself so the map
                        // padding is applied once. Example: a pager measured at 480 px pads the
                        // map by 480.
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                            val dashboardHeight = dashboardViewPager?.measuredHeight
                            if (dashboardHeight != null && dashboardHeight > 0) {
                                mapFragment?.updatePadding(dashboardHeight)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun createTabListener(): TabLayout.OnTabSelectedListener {
        return object : OnTabSelectedAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabIndex = tab.position
                // Reselecting the current position changes nothing, so the filter is not sent
                // again and no event is logged.
                if (selectedTab != tabIndex) {
                    selectedTab = tabIndex
                    presenter.setRangeFilter(adapter.getRangeFilter(tabIndex))
                    trackTabSelected(selectedTab)
                }
            }
        }
    }

    // Tab positions: 0 is overdue, 2 is upcoming, any other is today.
    private fun getTabEventName(tab: Int): String = when (tab) {
        0 -> getString(R.string.event_select_tab_overdue)
        2 -> getString(R.string.event_select_tab_upcoming)
        else -> getString(R.string.event_select_tab_today)
    }

    private fun trackTabSelected(tab: Int) {
        // The first call only sets the flag. Every later tab change is logged with the name from
        // getTabEventName.
        if (hasSelectedTab) {
            eventTracker.logEvent(
                EventType.CLICK,
                getTabEventName(tab)
            )
        }
        hasSelectedTab = true
    }

    private fun selectDefaultTab() {
        filterTabs?.getTabAt(1)?.select()
    }

    private fun isSelectedFilter(filter: RangeFilter): Boolean {
        // Maps the currently selected tab position to its range filter and compares it with the
        // given one.
        return filterTabs != null &&
            adapter.getRangeFilter(filterTabs?.selectedTabPosition ?: 0) == filter
    }

    private fun updateMapVisits(filter: RangeFilter, list: List<VisitUiModel>) {
        // Example: if the adapter reports visits for the filter of an unselected tab, they are
        // dropped, and the map keeps the selected tab's visits.
        if (isMapReady && isSelectedFilter(filter)) {
            mapFragment?.setVisits(list)
        }
    }

    // Ignores clicks that come within one second of the last handled one.
    private fun canHandleClick(): Boolean = lastClickTime + 1000 < System.currentTimeMillis()

    private fun resumeMapUpdates() {
        if (isMapReady) presenter.resumeMapUpdates()
    }

    private fun startTracker() = tracker.start()

    private fun releaseTracker() {
        // Stopped and then destroyed, so onStart always starts the tracker again after onStop.
        tracker.stop()
        tracker.destroy()
    }
}
