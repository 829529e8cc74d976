/*
 * Stores visits and their related rows through five DAOs and reassembles them on read. Saving
 * inserts the visit row, then its time window, address, contacts and contact methods, stamping
 * each child with its parent's id. Reads fetch visit rows, and attachRelations fills in the time
 * window, the address, the contacts and each contact's methods. Every method is synchronized on
 * this instance, so a save and a read on the same object never interleave.
 */
package app.visits;

import app.visits.dao.AddressDao;
import app.visits.dao.ContactDao;
import app.visits.dao.ContactMethodDao;
import app.visits.dao.ScheduledTimeWindowDao;
import app.visits.dao.VisitDao;

import com.telmera.fsdapp.framework.visits.model.AddressDbModel;
import com.telmera.fsdapp.framework.visits.model.ContactDbModel;
import com.telmera.fsdapp.framework.visits.model.ContactMethodDbModel;
import com.telmera.fsdapp.framework.visits.model.ScheduledTimeWindowDbModel;
import com.telmera.fsdapp.framework.visits.model.VisitDbModel;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.common.DateFormatter;

public final class VisitLocalDataSourceImpl implements VisitLocalDataSource {
    public final VisitDao visitsDao;
    public final AddressDao addressDao;
    public final ContactDao contactDao;
    public final ContactMethodDao contactMethodDao;
    public final ScheduledTimeWindowDao timeWindowDao;

    public VisitLocalDataSourceImpl(VisitDao visitsDao, ScheduledTimeWindowDao timeWindowDao, AddressDao addressDao, ContactDao contactDao, ContactMethodDao contactMethodRoomDao) {
        this.visitsDao = visitsDao;
        this.timeWindowDao = timeWindowDao;
        this.addressDao = addressDao;
        this.contactDao = contactDao;
        this.contactMethodDao = contactMethodRoomDao;
    }

    @Override
    public synchronized VisitDbModel getVisit(String id) {
        VisitDbModel visitDbModel = visitsDao.getVisitById(id);
        // An id with no row returns null without querying any relation DAO.
        if (visitDbModel != null) {
            visitDbModel = attachRelations(visitDbModel);
        }
        return visitDbModel;
    }


    @Override
    public synchronized void saveVisit(VisitDbModel visit) {
        visitsDao.insertVisit(visit);

        saveTimeWindow(visit);
        saveAddress(visit);
        // Contacts must be saved before contact methods: saveContacts writes each generated
        // contact id back onto its contact, and saveContactMethods reads that id as the methods'
        // contactId.
        saveContacts(visit);
        saveContactMethods(visit);
    }

    @Override
    public synchronized boolean existsVisit(String id) {
        return visitsDao.getVisitById(id) != null;
    }

    @Override
    public synchronized void deleteVisit(String id) {
        // Only visitsDao is called here; whether related rows go too depends on that DAO's delete.
        visitsDao.delete(id);
    }

    @Override
    public synchronized int countVisitsByJobReference(String jobReference) {
        return visitsDao.countVisitsByJobReference(jobReference);
    }

    @Override
    public synchronized List<VisitDbModel> getTodayVisits() {
        // Each visit found for today gets its relations loaded, which costs one set of DAO queries
        // per visit.
        return queryTodayVisits().stream().map(this::attachRelations).collect(Collectors.toList());
    }

    @Override
    public synchronized List<VisitDbModel> getOverdueVisits() {
        return queryOverdueVisits().stream().map(this::attachRelations).collect(Collectors.toList());
    }

    @Override
    public synchronized List<VisitDbModel> getUpcomingVisits() {
        return queryUpcomingVisits().stream().map(this::attachRelations).collect(Collectors.toList());
    }

    /**
     * "Today" spans from DateFormatter's start of the current day to its end.
     */
    public final synchronized List<VisitDbModel> queryTodayVisits() {
        return visitsDao.getVisitsBetween(DateFormatter.startOfDay(new Date()), DateFormatter.endOfDay(new Date()));
    }

    /**
     * "Overdue" means before the start of today; together with the today and upcoming queries this
     * splits visits by the current day.
     */
    public final synchronized List<VisitDbModel> queryOverdueVisits() {
        return visitsDao.getVisitsBefore(DateFormatter.startOfDay(new Date()));
    }

    /**
     * "Upcoming" means after the end of today; whether the boundary instants are included depends
     * on the DAO queries.
     */
    public final synchronized List<VisitDbModel> queryUpcomingVisits() {
        return visitsDao.getVisitsAfter(DateFormatter.endOfDay(new Date()));
    }

    /**
     * Mutates and returns the same model instance rather than building a new one. Contacts are
     * loaded before their methods, because each methods lookup needs the contact's id.
     */
    public final synchronized VisitDbModel attachRelations(VisitDbModel visitDbModel) {
        visitDbModel.setScheduledTimeWindow(timeWindowDao.getScheduledTimeWindowByVisitId(visitDbModel.getId()));
        visitDbModel.setAddress(addressDao.getAddressByVisitId(visitDbModel.getId()));

        visitDbModel.setContacts(contactDao.getContactsByVisitId(visitDbModel.getId()));
        // Iterates the list just set on the model, issuing one methods query per contact.
        for (ContactDbModel contact : visitDbModel.getContacts()) {
            contact.setMethods(contactMethodDao.getContactMethodsByContactId(contact.getId()));
        }

        return visitDbModel;
    }

    /**
     * A visit with no time window saves none; otherwise the window gets the visit id before it is
     * inserted.
     */
    public final synchronized void saveTimeWindow(VisitDbModel visit) {
        ScheduledTimeWindowDbModel timeWindow = visit.getScheduledTimeWindow();

        if (timeWindow != null) {
            timeWindow.setVisitId(visit.getId());

            timeWindowDao.insertScheduledTimeWindow(timeWindow);
        }
    }

    public final synchronized void saveContacts(VisitDbModel visit) {
        for (ContactDbModel contact : visit.getContacts()) {
            contact.setVisitId(visit.getId());

            // insertContact returns the new row id, which is written back so that
            // saveContactMethods can link methods to it.
            long contactId = contactDao.insertContact(contact);
            contact.setId(contactId);
        }
    }

    public final synchronized void saveContactMethods(VisitDbModel visit) {
        for (ContactDbModel contact : visit.getContacts()) {
            // This relies on the contact ids already set by saveContacts; a contact with no
            // methods adds nothing.
            for (ContactMethodDbModel contactMethod : contact.getMethods()) {
                contactMethod.setContactId(contact.getId());
                contactMethodDao.insertContactMethod(contactMethod);
            }
        }
    }

    public final synchronized void saveAddress(VisitDbModel visit) {
        // The address is required here: unlike the time window, it is used without a null check.
        AddressDbModel address = visit.getAddress();
        address.setVisitId(visit.getId());

        addressDao.insertAddress(address);
    }
}
