package contacts.ui.presenter;

/**
 * Base presenter interface for displaying details data.
 */
public interface DetailsPresenter {

    void onStart();

    void onStop();

    /**
     * Receives the view to act on along with the chosen method id.
     */
    void onContactSelected(DetailsView view, String methodId);

    void onRetry();
}
