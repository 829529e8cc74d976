/*
 * Loads the contacts of one visit from local DAOs and returns them as domain contacts. Each
 * contact database model has its contact methods attached before conversion, so the returned
 * contacts carry their methods.
 */
package contacts.repository;

import app.visits.dao.ContactDao;
import app.visits.dao.ContactMethodDao;

import com.telmera.fsdapp.domain.visits.model.Contact;
import com.telmera.fsdapp.framework.visits.model.ContactDbModel;
import com.telmera.fsdapp.framework.visits.model.ContactModelMappersKt;

import contacts2.ContactRepository;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * {@link ContactRepository} implementation.
 *
 * Provides [Contact]'s from local datasource.
 */
public final class ContactRepositoryImpl implements datasource.ContactDataSource {
  public final ContactDao contactDao;
  public final ContactMethodDao contactMethodDao;

  public ContactRepositoryImpl(ContactDao contactDao, ContactMethodDao contactMethodDao) {
    Intrinsics.checkNotNullParameter(contactDao, "contactDao");
    Intrinsics.checkNotNullParameter(contactMethodDao, "contactMethodRoomDao");
    this.contactDao = contactDao;
    this.contactMethodDao = contactMethodDao;
  }

  @NotNull
  @Override
  public List<Contact> findContacts(@NotNull String visitId) {
    Intrinsics.checkNotNullParameter(visitId, "visitId");
    // One query fetches the visit's contacts; an empty result skips the loop below and is
    // converted as is.
    final List contacts = contactDao.getContactsByVisitId(visitId);
    Iterator contactIterator = contacts.iterator();

    while(contactIterator.hasNext()) {
      ContactDbModel contact = (ContactDbModel)contactIterator.next();
      // One method query runs per contact, so n contacts cost n plus one DAO calls; the models are
      // updated in place, which is why conversion must come after this loop.
      contact.setMethods(contactMethodDao.getContactMethodsByContactId(contact.getId()));
    }

    return ContactModelMappersKt.convertDbContactListToGeneric(contacts);
  }
}
