package actions;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContact;
import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.List;

import contact.listener.ContactActionListener;
import contact.listener.ContactsCallback;
import contacthistory.service.HistoricalContactReader;
import kotlin.Unit;
import mappers.HistoricalContactMapper;
import usecase.UseCase;

/**
 * The contacts of a past appointment for the contact list screen, read from the stored contact
 * history; a tapped contact's methods go back to the screen.
 */
public final class ContactServiceActionListener implements ContactActionListener {

    private final HistoricalContactReader contactService;
    private ContactsCallback callback;

    public ContactServiceActionListener(HistoricalContactReader contactService) {
        this.contactService = contactService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void selectContactMethod(ContactsCallback callback, String appointmentId) {
        this.callback = callback;
        UseCase.execute$default(new UseCase<List<HistoricalAppointmentContact>, String>() {
            @Override
            public List<HistoricalAppointmentContact> execute(String id) {
                return contactService.findContacts(id);
            }
        }, appointmentId, contacts -> {
            callback.onContactsLoaded(HistoricalContactMapper.toContactUiModels((List<HistoricalAppointmentContact>) contacts));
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
