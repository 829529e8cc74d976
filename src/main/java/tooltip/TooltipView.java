package tooltip;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;

/**
 * The screen that ObdaBexTooltipPresenter drives: My Jobs (presentation.TooltipView, which maps
 * these calls onto its own names).
 */
public interface TooltipView {
    void applyFilter(RangeFilter filter);

    void refreshContent();

    void showLoading();

    void showContent();

    void hideLoading();

    void hideContent();

    void releaseResources();

    void displayTooltip();
}
