package presentation

import android.view.View
import com.telmera.fsdapp.domain.visits.model.RangeFilter

/**
 * My Jobs (MainFragment) as its presenter (ObdaBexTooltipPresenter, through tooltip.TooltipView)
 * and its pages see it. The presenter's calls land on My Jobs' own names: the page content is its
 * app bar and list pager, a refresh of the content is the tooltip check.
 */
interface TooltipView : tooltip.TooltipView,
    com.telmera.fsdapp.presentation.main.contract.TooltipView {

    fun showTooltip()

    fun showViewPager()

    fun hideViewPager()

    fun showAppBar()

    fun hideAppBar()

    fun onOverdueCountChanged(count: Int)

    fun onRefreshRequested()

    fun onFilterSelected(filter: RangeFilter)

    override fun displayTooltip() = showTooltip()

    override fun applyFilter(filter: RangeFilter) = onFilterSelected(filter)

    override fun refreshContent() = onRefreshRequested()

    override fun showLoading() = showAppBar()

    override fun showContent() = showViewPager()

    override fun hideLoading() = hideAppBar()

    override fun hideContent() = hideViewPager()

    /**
     * Nothing is held for the tooltip beyond the view's own lifecycle.
     */
    override fun releaseResources() {}

    /**
     * The drawer asks for the tooltip to be shown (VISIBLE) or not.
     */
    override fun updateTooltip(visibility: Int) {
        if (visibility == View.VISIBLE) showTooltip()
    }
}
