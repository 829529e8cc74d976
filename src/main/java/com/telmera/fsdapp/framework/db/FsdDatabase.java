/*
 * Declares the app's single database type, with one abstract accessor per DAO covering visits,
 * attachments, contact history, geofences, geofence notifications, feature flags, vehicle data,
 * technician and user info. A concrete subclass has to supply every accessor. The class also
 * serves as a DataStore, so code that holds only that interface can empty all tables through clear
 * without knowing the DAOs.
 */
package com.telmera.fsdapp.framework.db;

import app.attachments.db.AttachmentDao;
import app.attachments.db.AuthorDao;
import app.attachments.db.DocumentDao;
import app.attachments.db.LastSeenAttachmentDao;
import app.attachments.db.NoteDao;
import app.attachments.db.PhotoDao;
import app.attachments.db.SignatureDao;
import app.contacthistory.dao.HistoricalAddressDao;
import app.contacthistory.dao.HistoricalAppointmentDao;
import app.contacthistory.dao.HistoricalAppointmentTimeWindowRepository;
import app.contacthistory.dao.HistoricalContactDao;
import app.contacthistory.dao.HistoricalContactMethodDao;
import app.featureflags.FeatureDbDao;
import app.geofence.db.GeofenceDao;
import app.push.GeofenceNotificationDao;
import rsa.RsaRoomDao;
import app.technician.TechnicianDao;
import app.userinfo.data.UserInfoDao;
import app.visits.dao.AddressDao;
import app.visits.dao.ContactDao;
import app.visits.dao.ContactMethodDao;
import app.visits.dao.ScheduledTimeWindowDao;
import app.visits.dao.VisitDao;
import vehicle.persistence.ObdaBexDao;
import vehicle.persistence.VehicleInfoDao;

import androidx.room.RoomDatabase;

import datastore.DataStore;

public abstract class FsdDatabase extends RoomDatabase implements DataStore {
    public static final Companion Companion = new Companion();

    /**
     * Each abstract getter hands back the DAO for one group of tables, and callers reach those
     * tables through these getters instead of building the DAOs themselves.
     */
    public abstract AddressDao getAddressDao();

    public abstract AttachmentDao getAttachmentDao();

    public abstract AuthorDao getAuthorDao();

    public abstract ContactMethodDao getContactMethodDao();

    public abstract ContactDao getContactDao();

    public abstract DocumentDao getDocumentDao();

    public abstract FeatureDbDao getFeatureDbDao();

    public abstract GeofenceDao getGeofenceDao();

    public abstract GeofenceNotificationDao getGeofenceNotificationDao();

    public abstract HistoricalAddressDao getHistoricalAddressDao();

    public abstract HistoricalAppointmentDao getHistoricalAppointmentDao();

    /**
     * Returns a type named as a repository, yet it is declared alongside the DAO getters and is
     * obtained from the database in the same way.
     */
    public abstract HistoricalAppointmentTimeWindowRepository getHistoricalAppointmentTimeWindowRepository();

    public abstract HistoricalContactDao getHistoricalContactDao();

    public abstract HistoricalContactMethodDao getHistoricalContactMethodDao();

    public abstract LastSeenAttachmentDao getLastSeenAttachmentDao();

    public abstract NoteDao getNoteDao();

    public abstract PhotoDao getPhotoDao();

    public abstract RsaRoomDao getRsaRoomDao();

    public abstract ScheduledTimeWindowDao getScheduledTimeWindowDao();

    public abstract SignatureDao getSignatureDao();

    public abstract TechnicianDao getTechnicianDao();

    public abstract UserInfoDao getUserInfoDao();

    public abstract ObdaBexDao getObdaBexDao();

    public abstract VehicleInfoDao getVehicleInfoDao();

    public abstract VisitDao getVisitDao();

    /**
     * RoomDatabase.clearAllTables refuses to run on the main thread, so clear has to be called
     * from a background thread as well.
     */
    @Override
    public void clear() {
        // DataStore.clear() just calls the inherited clearAllTables() and adds nothing of its own.
        // What gets removed is whatever clearAllTables() removes.
        clearAllTables();
    }

    /**
     * Holds no members; it exists only so that the static Companion field has a type.
     */
    public static final class Companion {
        public Companion() {}
    }
}
