/*
 * View operations for a contact list: show options for a ContactAction, clear contacts, show an
 * empty state, hide loading or show an error message.
 */
package app.ui.view;

import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import java.util.ArrayList;

public interface ContactListView {

	void showContactOptions(ArrayList<ContactMethodUiModel> options, ContactAction methodType);

	void clearContacts();

	void showEmptyState();

	void hideLoading();

	void showError(String message);
}
