/*
 * Contract for the dashboard's presenter: attachView hands it the DashboardView to drive, the
 * on-methods deliver refresh, search, range-filter and visit events, and destroy ends its use.
 */
package app.dashboard;

import com.telmera.fsdapp.domain.visits.model.RangeFilter;
import com.telmera.fsdapp.ui.model.VisitUiModel;

public interface DashboardPresenter {
    void attachView(DashboardView dashboardView);

    void onRefresh();

    void onVisitDetailsRequested(VisitUiModel visit);

    void onRangeFilterSelected(RangeFilter rangeFilter);

    void onRangeFilterReset(RangeFilter rangeFilter);

    void onSearchQueryChanged(String query);

    void onVisitSelected(VisitUiModel visit);

    void onVisitActionSelected(VisitUiModel visit);

    void destroy();
}
