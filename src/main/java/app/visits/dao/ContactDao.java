/*
 * Contract for inserting a contact row and getting its row id back, and for listing contacts by
 * visit id.
 */
package app.visits.dao;

import com.telmera.fsdapp.framework.visits.model.ContactDbModel;

import java.util.List;

public interface ContactDao {
    long insertContact(ContactDbModel contactDbModel);
    List<ContactDbModel> getContactsByVisitId(String visitId);
}
