/*
 * Display operations a dashboard presenter calls on its screen: the visit list and total count,
 * loading and error states, visit details, contact methods, map location, empty states and visit
 * actions.
 */
package app.dashboard;

import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.ArrayList;
import java.util.List;

public interface DashboardView {

    void showVisits(List<VisitUiModel> visits);

    void showCount(int total);

    void showLoading();

    void hideLoading();

    void showError();

    void showVisitDetails(VisitUiModel visit);

    void showContactMethods(ArrayList<ContactMethodUiModel> contactMethods);

    void showLocation(float destinationLatitude, float destinationLongitude);

    void showEmptyState(DashboardListType listType);

    void showVisitActions(VisitUiModel visit);
}
