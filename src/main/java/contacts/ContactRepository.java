/*
 * Implements the visits contact lookup by passing the visit id straight to the contacts2 DAO,
 * adding only null checks.
 */
package contacts;

import com.telmera.fsdapp.domain.visits.model.Contact;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactRepository implements visits.ContactRepository {
  public final contacts2.ContactRepository contactDao;
  
  public ContactRepository(  contacts2.ContactRepository contactDao) {
    super();
    
    Intrinsics.checkNotNullParameter(contactDao, "contactDao");
    
    this.contactDao = contactDao;
  }
  
  @Override()
  public List<Contact> getContacts(String visitId) {
    // A null id throws here before the DAO is queried.
    Intrinsics.checkNotNullParameter(visitId, "visitId");
    return contactDao.findContacts(visitId);
  }
}
