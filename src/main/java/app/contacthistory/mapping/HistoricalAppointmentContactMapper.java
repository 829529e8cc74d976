/*
 * Maps appointment contacts between domain and database models, either one at a time or as whole
 * lists, and hands each contact's methods to HistoricalAppointmentContactMethodMapper. The list
 * methods keep input order and size, so an empty input gives an empty list.
 * HistoricalAppointmentMapper uses the list forms when it maps a whole appointment.
 */
package app.contacthistory.mapping;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContact;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactDbModel;
import java.util.ArrayList;
import java.util.List;

public final class HistoricalAppointmentContactMapper {

    public static final List<HistoricalAppointmentContact> toDomainContacts(List<HistoricalAppointmentContactDbModel> contactsToConvert) {
        // The list is presized to the input size, so it does not grow during the copy; a null
        // input list throws on size().
        List<HistoricalAppointmentContact> contacts = new ArrayList<HistoricalAppointmentContact>(contactsToConvert.size());
        for (HistoricalAppointmentContactDbModel dbContact : contactsToConvert) {
            contacts.add(toDomainContact(dbContact));
        }
        return contacts;
    }

    public static final HistoricalAppointmentContact toDomainContact(HistoricalAppointmentContactDbModel contactToConvert) {
        return new HistoricalAppointmentContact(
            contactToConvert.getContactId(),
            contactToConvert.getAppointmentId(),
            contactToConvert.getName(),
            contactToConvert.getCompanyName(),
            HistoricalAppointmentContactMethodMapper.toDomainMethods(contactToConvert.getMethods()),
            contactToConvert.getPrimaryContact()
        );
    }

    public static final List<HistoricalAppointmentContactDbModel> toDbContacts(List<HistoricalAppointmentContact> contactsToConvert) {
        List<HistoricalAppointmentContactDbModel> contacts = new ArrayList<HistoricalAppointmentContactDbModel>(contactsToConvert.size());
        for (HistoricalAppointmentContact domainContact : contactsToConvert) {
            contacts.add(toDbContact(domainContact));
        }
        return contacts;
    }

    public static final HistoricalAppointmentContactDbModel toDbContact(HistoricalAppointmentContact contactToConvert) {
        HistoricalAppointmentContactDbModel contactDbModel = new HistoricalAppointmentContactDbModel(
            contactToConvert.getId(),
            contactToConvert.getPrimary(),
            contactToConvert.getName(),
            contactToConvert.getCompanyName()
        );
        // Methods are set after construction because the database constructor takes no method
        // list; a method entry that converts to null makes this call throw.
        contactDbModel.setMethods(HistoricalAppointmentContactMethodMapper.toDbMethods(contactToConvert.getMethods()));

        String appointmentId = contactToConvert.getAppointmentId();
        // As with addresses, a null appointment id leaves the database model's value as
        // constructed.
        if (appointmentId != null) {
            contactDbModel.setAppointmentId(appointmentId);
        }

        return contactDbModel;
    }

}
