/*
 * Looks up the contacts for a vehicle, identified by its string id.
 */
package visits;

import com.telmera.fsdapp.domain.visits.model.Contact;

import java.util.List;

public interface ContactRepository {
    List<Contact> getContacts(String vehicleId);
}
