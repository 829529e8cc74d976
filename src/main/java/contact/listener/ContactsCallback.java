package contact.listener;

import androidx.annotation.NonNull;

import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.List;

/**
 * Callback that receives loaded contacts and their contact methods.
 */
public interface ContactsCallback {

	/**
	 * Called with the list of loaded contacts.
	 *
	 * @param contacts The loaded contacts, as {@link ContactUiModel} items.
	 */
	void onContactsLoaded(@NonNull List<ContactUiModel> contacts);

	/**
	 * Called with the list of loaded contact methods.
	 *
	 * @param contactMethods The loaded contact methods, as {@link ContactMethodUiModel} items.
	 */
	void onContactMethodsLoaded(@NonNull List<ContactMethodUiModel> contactMethods);
}
