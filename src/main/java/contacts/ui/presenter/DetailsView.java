/*
 * Declares what a details screen shows while loading contact methods: the method list with its
 * chosen contact action, a loading indicator, and empty, error and message states.
 */
package contacts.ui.presenter;

import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import java.util.ArrayList;

/**
 * Base view interface for displaying details data.
 */
public interface DetailsView {

    void showContactMethods(
        ArrayList<ContactMethodUiModel> contactMethods,
        ContactAction contactAction
    );

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showError();

    void showMessage(String message);
}
