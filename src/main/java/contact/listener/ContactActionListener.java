package contact.listener;

import androidx.annotation.NonNull;

import com.telmera.fsdapp.ui.model.ContactUiModel;

/**
 * Interface for handling contact actions within the application.
 */
public interface ContactActionListener {

	/**
	 * Handles a contact method request for the given contact.
	 *
	 * @param callback          The callback that receives the results.
	 * @param contactIdentifier The identifier of the contact.
	 */
	void selectContactMethod(@NonNull ContactsCallback callback, @NonNull String contactIdentifier);

	/**
	 * Called when a contact is selected.
	 *
	 * @param contact The UI representation of the contact that has been selected.
	 */
	void onContactSelected(@NonNull ContactUiModel contact);
}
