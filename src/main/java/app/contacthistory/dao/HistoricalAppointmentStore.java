/*
 * Saves and loads historical appointments together with each one's scheduled time window, address,
 * contacts and the contacts' contact methods, spread over five DAOs. Saving writes the appointment
 * rows first, then stamps each child with its parent's id and inserts it. Contacts must be saved
 * before their methods, because method rows take the contact id that the contact insert returns.
 * Loading fetches appointments, then fills in their children with one query per child type per
 * appointment plus one per contact. Every public method except getById synchronizes on the store
 * instance.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentAddressDbModel;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactDbModel;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactMethodDbModel;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentDbModel;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentScheduledTimeWindowDbModel;

import java.util.ArrayList;
import java.util.List;

public final class HistoricalAppointmentStore implements HistoricalAppointmentLocalStore {

    public final HistoricalAppointmentDao appointmentDao;
    public final HistoricalAddressDao addressDao;
    public final HistoricalContactDao contactDao;
    public final HistoricalContactMethodDao contactMethodDao;
    public final HistoricalAppointmentTimeWindowRepository timeWindowDao;

    public HistoricalAppointmentStore(
            HistoricalAppointmentDao appointmentRoomDao,
            HistoricalAddressDao addressRoomDao,
            HistoricalContactDao contactRoomDao,
            HistoricalContactMethodDao contactMethodRoomDao,
            HistoricalAppointmentTimeWindowRepository timeWindowRoomDao
    ) {
        this.appointmentDao = appointmentRoomDao;
        this.addressDao = addressRoomDao;
        this.contactDao = contactRoomDao;
        this.contactMethodDao = contactMethodRoomDao;
        this.timeWindowDao = timeWindowRoomDao;
    }

    @Override
    public synchronized void saveAll(List<HistoricalAppointmentDbModel> appointments) {
        // Appointment rows are written before any child row.
        appointmentDao.saveAll(appointments);

        // Contacts receive their generated ids before their methods are saved.
        saveTimeWindows(appointments);
        saveAddresses(appointments);
        saveContacts(appointments);
        saveContactMethods(appointments);
    }

    @Override
    public synchronized void deleteByContactIds(List<String> contactIds) {
        appointmentDao.deleteByContactIds(contactIds);
    }

    @Override
    public synchronized List<HistoricalAppointmentDbModel> getByContactIds(
            List<String> contactIds,
            int year,
            int month
    ) {
        List<HistoricalAppointmentDbModel> appointments =
                appointmentDao.getByContactIds(contactIds, year, month);
        // attachChildren fills each appointment in place, and the same instances are collected in
        // query order.
        ArrayList<HistoricalAppointmentDbModel> result = new ArrayList<>(appointments.size());
        for (HistoricalAppointmentDbModel appointment : appointments) {
            result.add(attachChildren(appointment));
        }
        return result;
    }

    @Override
    public HistoricalAppointmentDbModel getById(String id) {
        HistoricalAppointmentDbModel appointment = appointmentDao.getById(id);
        // An unknown id returns null without querying the child tables.
        if (appointment != null) {
            return attachChildren(appointment);
        }
        return null;
    }

    /**
     * Mutates the given model and returns the same instance. The time window and address are set
     * as single values, where the address lookup yields null when none is stored, and contacts are
     * set as a list.
     */
    public final synchronized HistoricalAppointmentDbModel attachChildren(
            HistoricalAppointmentDbModel appointmentDbModel) {
        appointmentDbModel.setScheduledTimeWindow(
                timeWindowDao.findByAppointmentId(appointmentDbModel.getAppointmentId()));

        appointmentDbModel.setAddress(addressDao.getByAppointmentId(appointmentDbModel.getAppointmentId()));
        appointmentDbModel.setContacts(contactDao.getByAppointmentId(appointmentDbModel.getAppointmentId()));

        // Contact methods are keyed by the contact's row id, so this needs the id read from the
        // contacts table. For example, three contacts cost three extra method queries.
        for (HistoricalAppointmentContactDbModel contact : appointmentDbModel.getContacts()) {
            contact.setMethods(contactMethodDao.getByContactId(contact.getId()));
        }
        return appointmentDbModel;
    }

    public final synchronized void saveAddresses(List<HistoricalAppointmentDbModel> appointments) {
        for (HistoricalAppointmentDbModel appointment : appointments) {
            HistoricalAppointmentAddressDbModel address = appointment.getAddress();
            // Every appointment must carry an address. A null one throws NullPointerException
            // here, after earlier appointments' addresses are already stored.
            address.setAppointmentId(appointment.getAppointmentId());
            addressDao.insert(address);
        }
    }

    public final synchronized void saveContactMethods(List<HistoricalAppointmentDbModel> appointments) {
        for (HistoricalAppointmentDbModel appointment : appointments) {
            for (HistoricalAppointmentContactDbModel contact : appointment.getContacts()) {
                for (HistoricalAppointmentContactMethodDbModel method : contact.getMethods()) {
                    // getId here is the value saveContacts stored. For a contact whose insert
                    // returned row id 17, each of its methods is inserted with contactId 17.
                    method.setContactId(contact.getId());
                    contactMethodDao.insert(method);
                }
            }
        }
    }

    public final synchronized void saveContacts(List<HistoricalAppointmentDbModel> appointments) {
        for (HistoricalAppointmentDbModel appointment : appointments) {
            for (HistoricalAppointmentContactDbModel contact : appointment.getContacts()) {
                contact.setAppointmentId(appointment.getAppointmentId());
                // The returned row id replaces the contact's id. A contact built with id 0 is
                // inserted with a NULL id, gets a generated one and keeps it for
                // saveContactMethods.
                contact.setId(contactDao.insert(contact));
            }
        }
    }

    public final synchronized void saveTimeWindows(List<HistoricalAppointmentDbModel> appointments) {
        for (HistoricalAppointmentDbModel appointment : appointments) {
            HistoricalAppointmentScheduledTimeWindowDbModel timeWindown =
                    appointment.getScheduledTimeWindow();
            // As with addresses, each appointment needs a non-null time window, or this line
            // throws.
            timeWindown.setAppointmentId(appointment.getAppointmentId());
            timeWindowDao.insert(timeWindown);
        }
    }
}
