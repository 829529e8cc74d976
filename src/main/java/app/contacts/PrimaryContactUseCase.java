/*
 * Fetches the contacts for a string parameter from ContactRepository and returns the first one
 * whose getPrimary is true. When no contact is marked primary, execute throws a checked Exception
 * through sneakyThrow even though its signature declares none, so callers get it without a throws
 * clause.
 */
package app.contacts;

import com.telmera.fsdapp.domain.visits.model.Contact;

import java.util.List;

import usecase.UseCase;
import visits.ContactRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryContactUseCase extends UseCase<Contact, String> {
    public final ContactRepository contactRepository;

    public PrimaryContactUseCase(ContactRepository contactRepository) {
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        this.contactRepository = contactRepository;
    }

    @Override
    public Contact execute(String params) {
        Intrinsics.checkNotNullParameter(params, "params");
        List<Contact> contacts = contactRepository.getContacts(params);

        Contact primaryContact = null;
        // The scan goes in list order and stops at the first primary, so with two primaries the
        // earlier one wins. An empty list falls straight through to the throw.
        for (Contact obj : contacts) {
            if (obj.getPrimary()) {
                primaryContact = obj;
                break;
            }
        }

        if (primaryContact != null) {
            return primaryContact;
        }

        throw sneakyThrow(new Exception("No primary contact found."));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
