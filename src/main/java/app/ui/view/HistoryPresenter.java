/*
 * Presenter that loads history for a vins list and an appointment id into a HistoryView.
 */
package app.ui.view;

import java.util.List;

public interface HistoryPresenter {

    void loadHistory(HistoryView view, List<String> vins, String appointmentId);

    void refresh();

    void selectHistoryItem(int atIndex);

    void destroy();
}
