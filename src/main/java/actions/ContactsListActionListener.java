package actions;

import com.telmera.fsdapp.domain.visits.model.Contact;
import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.List;

import app.contacts.ContactsListUseCase;
import contact.listener.ContactActionListener;
import contact.listener.ContactsCallback;
import kotlin.Unit;
import mappers.ContactMapper;
import usecase.UseCase;

/**
 * The contacts of a visit for the contact list screen: selectContactMethod loads them from the
 * local store, a tapped contact's methods go back to the screen.
 */
public final class ContactsListActionListener implements ContactActionListener {

    private final ContactsListUseCase contactsListUseCase;
    private ContactsCallback callback;

    public ContactsListActionListener(ContactsListUseCase contactsListUseCase) {
        this.contactsListUseCase = contactsListUseCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void selectContactMethod(ContactsCallback callback, String visitId) {
        this.callback = callback;
        UseCase.execute$default(contactsListUseCase, visitId, contacts -> {
            callback.onContactsLoaded(ContactMapper.toContactUiModels((List<Contact>) contacts));
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    @Override
    public void onContactSelected(ContactUiModel contact) {
        if (callback != null) {
            callback.onContactMethodsLoaded(contact.getContactMethods());
        }
    }
}
