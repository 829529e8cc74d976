package tooltip;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;

import ti.ObdaBexTooltipContract;

/**
 * ObdaBexTooltipPresenter's own names; the names My Jobs calls are in ObdaBexTooltipContract,
 * the type Koin knows it by.
 */
public interface VehicleAssignmentTooltipContract extends ObdaBexTooltipContract {
    void destroy();

    void attach(TooltipView view);

    void showTooltip();

    void applyFilter(RangeFilter filter);

    void onTooltipPresented();

    void onStart();

    void onStop();
}
