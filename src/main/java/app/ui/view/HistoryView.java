/*
 * Display states for a history screen: visits, empty or no history, a page spinner, a load error
 * or no connection.
 */
package app.ui.view;

import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel;

import java.util.List;

public interface HistoryView {

    void showHistoricalVisits(List<HistoricalAppointmentUiModel> historicalVisits);

    void showEmptyHistory();

    void showNoHistory();

    void showPageSpinner();

    void showLoadError();

    void showNoConnection();
}
