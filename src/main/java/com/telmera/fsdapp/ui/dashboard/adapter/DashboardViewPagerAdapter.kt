package com.telmera.fsdapp.ui.dashboard.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.visits.model.RangeFilter
import com.telmera.fsdapp.ui.dashboard.fragment.DashboardFragment
import com.telmera.fsdapp.ui.model.VisitUiModel

/**
 * The My Jobs pages: Overdue, Today and Upcoming, one DashboardFragment each. The overdue title
 * carries the number of overdue jobs once it is known. What the pages report (their visits, the
 * start of a refresh) reaches the listeners set here.
 */
class DashboardViewPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val filters = arrayOf(RangeFilter.OVERDUE, RangeFilter.TODAY, RangeFilter.UPCOMING)
    private val fragments = HashMap<RangeFilter, DashboardFragment>()
    private var visitsListener: ((RangeFilter, List<VisitUiModel>) -> Unit)? = null
    private var onSyncStarted: (() -> Unit)? = null
    private var overdueCount = 0

    fun setVisitsListener(listener: (RangeFilter, List<VisitUiModel>) -> Unit) {
        visitsListener = listener
    }

    fun setOnSyncStarted(listener: () -> Unit) {
        onSyncStarted = listener
    }

    fun setOverdueCount(count: Int) {
        overdueCount = count
    }

    fun getRangeFilter(position: Int): RangeFilter = filters[position]

    /**
     * The page of the filter; made now when the pager has not made it yet, and the pager then
     * takes this same one.
     */
    fun getFragment(filter: RangeFilter): DashboardFragment =
        fragments.getOrPut(filter) { DashboardFragment.newInstance(filter) }.also { listen(it) }

    override fun getCount(): Int = filters.size

    override fun getItem(position: Int): Fragment = getFragment(filters[position])

    /**
     * A page the fragment manager restored is used in place of a new one, so it gets the
     * listeners too.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as DashboardFragment
        fragments[fragment.rangeFilter] = fragment
        listen(fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = when (filters[position]) {
        RangeFilter.OVERDUE ->
            if (overdueCount > 0) context.getString(R.string.dashboard_tab_overdue_count, overdueCount)
            else context.getString(R.string.dashboard_tab_overdue)
        RangeFilter.TODAY -> context.getString(R.string.dashboard_tab_today)
        RangeFilter.UPCOMING -> context.getString(R.string.dashboard_tab_upcoming)
    }

    private fun listen(fragment: DashboardFragment) {
        fragment.visitsListener = { filter, visits -> visitsListener?.invoke(filter, visits) }
        fragment.onSyncStarted = { onSyncStarted?.invoke() }
    }
}
