/*
 * Lists what a visit details screen can render: visit header and details, location and map pin,
 * status changes, technicians, photos, contact options and loading states. Its nested DefaultImpls
 * lets Java callers open attachments with addNotes left at its default.
 */
package contacts.ui.presenter;

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.MapPinUiModel;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;
import com.telmera.fsdapp.ui.model.VisitUiModel;

import java.util.List;

/**
 * Base view interface for displaying information for a certain visit.
 */
public interface DetailsInfoView {

    void showVisitDetails(VisitUiModel visit);

    void showEditor();

    void showSummary();

    /**
     * Coordinates are single-precision floats, given in latitude, longitude order.
     */
    void showLocation(float latitude, float longitude);

    void showProgress(int progress);

    void showDispatchInfo();

    void showHistory();

    void showActions();

    void showVisitHeader(VisitUiModel visit);

    void showContactOptions(List<ContactMethodUiModel> contacts, ContactAction action);

    void showLoadingDialog();

    void hideLoadingDialog();

    void setLoading(boolean loading);

    void showCancelButton();

    void showSaveButton();

    void showSignature();

    void showMapPin(MapPinUiModel pinLocation);

    void showConfirmDialog();

    void showStatusChanged(VisitStatus status);

    void showStatusUpdate(VisitStatus currentStatus);

    void showRoute();

    void showTechnicians(List<TechnicianUiModel> technicians);

    void showTimeline();

    void showNotes();

    void setEditable(boolean editable);

    void showCustomer();

    void showNoPhotos();

    void showPhotos(List<String> photos, String clientId);

    void openAttachments(String visitId, String attachmentId, boolean addNotes);

    /**
     * The default-argument bridge Java callers use: bit 4 of the mask leaves addNotes at its
     * default, false (the attachments open without the add menu).
     */
    final class DefaultImpls {
        /**
         * The private constructor keeps this holder of a static bridge method from being
         * instantiated.
         */
        private DefaultImpls() {
        }

        public static void openAttachments$default(DetailsInfoView view, String visitId, String attachmentId, boolean addNotes, int mask, Object marker) {
            // With mask 4 the call passes false whatever addNotes holds; with mask 0 it passes
            // addNotes through; the marker argument is ignored.
            view.openAttachments(visitId, attachmentId, (mask & 4) == 0 && addNotes);
        }
    }
}
