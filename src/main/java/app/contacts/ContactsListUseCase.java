/*
 * Wraps ContactRepository.getContacts as a use case: execute takes a non-null string parameter and
 * returns the repository's contact list for it unchanged.
 */
package app.contacts;

import com.telmera.fsdapp.domain.visits.model.Contact;

import java.util.List;

import usecase.UseCase;
import visits.ContactRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsListUseCase extends UseCase<List<? extends Contact>, String> {
    public final ContactRepository contactRepository;

    public ContactsListUseCase(ContactRepository contactRepository) {
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        this.contactRepository = contactRepository;
    }

    @Override
    public List<Contact> execute(String params) {
        // A null params throws here, before the repository is called.
        Intrinsics.checkNotNullParameter(params, "params");
        return contactRepository.getContacts(params);
    }
}
