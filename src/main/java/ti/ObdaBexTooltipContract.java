package ti;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;

import tooltip.TooltipView;

/**
 * My Jobs' presenter for the vehicle-assignment tooltip and the page content, as MainFragment
 * calls it; implemented by ui/ObdaBexTooltipPresenter (app/di5 binds it under this type).
 */
public interface ObdaBexTooltipContract {
    void attachView(TooltipView view);

    void onStart();

    void destroy();

    /** The tooltip was dismissed: it counts as seen. */
    void markTooltipSeen();

    /** Shows the tooltip if the feature and the show policy allow it. */
    void refresh();

    void setRangeFilter(RangeFilter filter);

    /** A list refresh started while the map is ready: the page is shown again. */
    void resumeMapUpdates();
}
