/*
 * Contract for inserting a contact method and listing the methods stored under a numeric contact
 * id.
 */
package app.visits.dao;

import com.telmera.fsdapp.framework.visits.model.ContactMethodDbModel;

import java.util.List;

public interface ContactMethodDao {
    void insertContactMethod(ContactMethodDbModel contactMethodDbModel);
    List<ContactMethodDbModel> getContactMethodsByContactId(long contactId);
}
