/*
 * Declares the actions a visit details screen forwards to its presenter: view lifecycle, map and
 * navigation, visit start and completion, status and title updates, contacting, and attachments.
 */
package contacts.ui.presenter;

import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus;

/**
 * Base presenter interface for displaying information for a certain visit.
 */
public interface DetailsInfoPresenterContract {

    void onViewAttached();

    void onViewDetached();

    void openMap();

    void refreshVisit();

    void openNavigation();

    void onPause();

    void onResume();

    void startVisit();

    void setVisitTitle(String text);

    void callContact();

    void completeVisit();

    void openAttachment(DetailsInfoView view, String attachmentUrl);

    void setVisitStatus(VisitStatus visitStatus);

    void destroy();

    void showDetails();

    void closeDetails();
}
