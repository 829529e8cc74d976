package app.contacts;

import com.telmera.fsdapp.domain.visits.model.Contact;

import java.util.List;

import usecase.UseCase;
import visits.ContactRepository;
import yo.r_2;

public final class ContactsListUseCase extends UseCase<List<? extends Contact>, String> {
    public final ContactRepository contactRepository;

    public ContactsListUseCase(ContactRepository contactRepository) {
        r_2.f(contactRepository, "contactRepository");
        this.contactRepository = contactRepository;
    }

    @Override
    public List<Contact> run(String params) {
        r_2.f(params, "params");
        return contactRepository.getContacts(params);
    }
}
