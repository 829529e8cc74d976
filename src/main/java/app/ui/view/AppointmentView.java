/*
 * Operations an appointment presenter uses to drive the screen: progress and refresh state,
 * technicians, map pin and centring, contact methods, attachments, historical visits, tab
 * selection and navigation. DefaultImpls lets callers leave out readOnly when calling
 * openAttachments.
 */
package app.ui.view;

import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel;
import com.telmera.fsdapp.ui.model.MapPinUiModel;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;

import java.util.List;

public interface AppointmentView {

    void showProgress();

    void hideProgress();

    void refreshContent();

    void showTechnicians(List<TechnicianUiModel> technicianUiModelList);

    void showMapPin(MapPinUiModel mapPinUiModel);

    void showContactMethods(List<ContactMethodUiModel> contactMethodUiModels, ContactAction action);

    void showNoAttachments();

    void openAttachments(String fsdOrderNumber, String activityId, boolean readOnly);

    void showHistoricalVisit(HistoricalAppointmentUiModel appointmentUiModel);

    void setRefreshing(boolean refreshing);

    void navigateBack();

    void setNavigationEnabled(boolean enabled);

    void dismissDialog();

    void selectTab(int tab);

    /**
     * Coordinates are passed as float, not double.
     */
    void centerMap(float latitude, float longitude);

    /**
     * Default-argument helper in which mask bit 4 matches the third parameter. Example: mask 0
     * passes readOnly unchanged, while mask 4 passes false even when readOnly is true.
     */
    final class DefaultImpls {
        // readOnly defaults to false when bit 4 of the mask is set.
        public static void openAttachments$default(AppointmentView view, String fsdOrderNumber, String activityId,
                boolean readOnly, int mask, Object superCall) {
            // A non-null superCall throws UnsupportedOperationException, so the helper works only
            // for direct calls.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openAttachments");
            }
            view.openAttachments(fsdOrderNumber, activityId, (mask & 4) != 0 ? false : readOnly);
        }
    }
}
