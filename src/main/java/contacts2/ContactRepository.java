/*
 * Declares one lookup returning the Contact objects that match a query string.
 */
package contacts2;

import com.telmera.fsdapp.domain.visits.model.Contact;

import java.util.List;

public interface ContactRepository {
    List<Contact> findContacts(String query);
}
