/*
 * Supplies the concrete Room database for 25 tables. It builds the SQLite open helper, whose
 * RoomOpenHelper delegate creates the schema on a new file, drops it for a destructive migration,
 * compares the live tables with the expected shape after migrating, and finally records the
 * connection and turns on foreign-key enforcement when it opens. It also hands the same 25 table
 * names to the invalidation tracker, empties every table in one transaction on request, and gives
 * out one lazily built DAO implementation per accessor. The DAO fields are state shared across
 * threads and are filled by double-checked locking on the database object. Each table name appears
 * in the create, drop, validate, invalidation and clear steps, and all five must agree when a
 * table is added or renamed.
 */
package com.telmera.fsdapp.framework.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.attachments.db.AttachmentDao;
import app.attachments.db.AttachmentDaoImpl;
import app.attachments.db.AuthorDao;
import app.attachments.db.AuthorDaoImpl;
import app.attachments.db.DocumentDao;
import app.attachments.db.DocumentDaoImpl;
import app.attachments.db.LastSeenAttachmentDao;
import app.attachments.db.LastSeenAttachmentDaoImpl;
import app.attachments.db.NoteDao;
import app.attachments.db.NoteDaoImpl;
import app.attachments.db.PhotoDao;
import app.attachments.db.PhotoDaoImpl;
import app.attachments.db.SignatureDao;
import app.attachments.db.SignatureDaoImpl;
import app.contacthistory.dao.HistoricalAddressDao;
import app.contacthistory.dao.HistoricalAddressRoomDao;
import app.contacthistory.dao.HistoricalAppointmentDao;
import app.contacthistory.dao.HistoricalAppointmentDao2;
import app.contacthistory.dao.HistoricalAppointmentTimeWindowDao;
import app.contacthistory.dao.HistoricalAppointmentTimeWindowRepository;
import app.contacthistory.dao.HistoricalContactDao;
import app.contacthistory.dao.HistoricalContactMethodDao;
import app.contacthistory.dao.HistoricalContactMethodRoomDao;
import app.contacthistory.dao.HistoricalContactRoomDao;
import app.featureflags.FeatureDbDao;
import app.featureflags.FeatureDbDaoImpl;
import app.geofence.db.GeofenceDao;
import app.geofence.db.GeofenceDaoImpl;
import app.push.GeofenceNotificationDao;
import app.push.GeofenceNotificationDaoImpl;
import rsa.RsaRoomDao;
import rsa.RsaRoomDaoImpl;
import app.technician.TechnicianDao;
import app.technician.TechnicianDaoImpl;
import app.userinfo.data.UserInfoDao;
import app.userinfo.data.UserInfoDaoImpl;
import app.visits.dao.AddressDao;
import app.visits.dao.AddressDaoImpl;
import app.visits.dao.ContactDao;
import app.visits.dao.ContactDaoImpl;
import app.visits.dao.ContactMethodDao;
import app.visits.dao.ContactMethodDaoImpl;
import app.visits.dao.ScheduledTimeWindowDao;
import app.visits.dao.ScheduledTimeWindowDaoImpl;
import app.visits.dao.VisitDao;
import app.visits.dao.VisitDaoImpl;
import vehicle.persistence.ObdaBexDao;
import vehicle.persistence.ObdaBexDaoImpl;
import vehicle.persistence.VehicleInfoDao;
import vehicle.persistence.VehicleInfoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overrides each abstract DAO accessor of FsdDatabase. Every accessor passes this instance to the
 * implementation it builds, so all DAOs share one open helper, one transaction state and one
 * invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FsdDatabase_Impl extends FsdDatabase {
  // Each DAO field starts null and is set by its getter on first use. volatile lets the getter's
  // unlocked first read see a fully built instance that another thread stored. The fields are
  // public, so code outside the getters can also read or assign them directly, without the
  // getter's lock.
  public volatile UserInfoDao userInfoDao;

  public volatile VisitDao visitDao;

  public volatile ScheduledTimeWindowDao scheduledTimeWindowDao;

  public volatile AddressDao addressDao;

  public volatile ContactDao contactDao;

  public volatile ContactMethodDao contactMethodDao;

  public volatile TechnicianDao technicianDao;

  public volatile AttachmentDao attachmentDao;

  public volatile AuthorDao authorDao;

  public volatile PhotoDao photoDao;

  public volatile NoteDao noteDao;

  public volatile SignatureDao signatureDao;

  public volatile DocumentDao documentDao;

  public volatile LastSeenAttachmentDao lastSeenAttachmentDao;

  public volatile RsaRoomDao rsaRoomDao;

  public volatile GeofenceDao geofenceDao;

  public volatile FeatureDbDao featureDbDao;

  public volatile ObdaBexDao obdaBexDao;

  public volatile VehicleInfoDao vehicleInfoDao;

  // Declared as the HistoricalAppointmentDao interface, but its getter fills it with a
  // HistoricalAppointmentDao2 instance.
  public volatile HistoricalAppointmentDao historicalAppointmentDao;

  // Declared as HistoricalAddressDao; its getter stores a HistoricalAddressRoomDao.
  public volatile HistoricalAddressDao historicalAddressDao;

  // Declared as HistoricalContactDao; its getter stores a HistoricalContactRoomDao.
  public volatile HistoricalContactDao historicalContactDao;

  // Declared as HistoricalContactMethodDao; its getter stores a HistoricalContactMethodRoomDao.
  public volatile HistoricalContactMethodDao historicalContactMethodDao;

  // Typed as HistoricalAppointmentTimeWindowRepository. Its getter stores a
  // HistoricalAppointmentTimeWindowDao, so that class must implement the repository type for the
  // assignment to compile.
  public volatile HistoricalAppointmentTimeWindowRepository historicalAppointmentTimeWindowRepository;

  public volatile GeofenceNotificationDao geofenceNotificationDao;

  // Room's base class calls this while it sets up the database from the builder configuration.
  // Nothing is opened here: the returned helper opens the file only when a readable or writable
  // database is first requested.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper wraps the delegate defined below and drives it. On a new file it creates the
    // tables; on a version change it runs the configured migrations or falls back to dropping and
    // recreating; on every open it checks the stored identity hash. The 29 is the schema version
    // handed to the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
      // Builds the full schema on an empty database. Every statement uses IF NOT EXISTS, so a file
      // that already holds some of these tables keeps them unchanged instead of raising an error.
      // A table that exists with a different shape is only caught later, by onValidateSchema.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AddressDbModel is created before the VisitDbModel it references; SQLite accepts this
        // because it resolves foreign-key targets only when rows are written. The key is the pair
        // (visitId, id), so id only has to be unique within one visit: rows ("A", 1) and ("B", 1)
        // can coexist, but a second ("A", 1) breaks the key. Deleting a visit deletes its
        // addresses, and changing a visit's id rewrites visitId here, as long as foreign keys are
        // enforced, which onOpen switches on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AddressDbModel` (`fullAddress` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `id` INTEGER NOT NULL, `visitId` TEXT NOT NULL, PRIMARY KEY(`visitId`, `id`), FOREIGN KEY(`visitId`) REFERENCES `VisitDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A standalone table keyed by an integer id taken from the inserted entity. avatar_url is
        // its only nullable column, so a row missing any other value is rejected with a NOT NULL
        // constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoDbModel` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `initials` TEXT NOT NULL, `isDriver` INTEGER NOT NULL, `avatar_url` TEXT, `agreement_accepted` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `accountId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Parent of AddressDbModel, ScheduledTimeWindowDbModel and ContactDbModel through
        // cascading keys, and of GeofenceNotificationDbModel through a non-cascading one. Its TEXT
        // id is the column those tables point at. description is the only column that may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VisitDbModel` (`id` TEXT NOT NULL, `jobType` TEXT NOT NULL, `description` TEXT, `scheduledDate` INTEGER NOT NULL, `dispatchTime` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `technicianIds` TEXT NOT NULL, `acknowledgementState` TEXT NOT NULL, `status` TEXT NOT NULL, `jobId` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `jobSequenceNumber` INTEGER NOT NULL, `jobReference` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Uses the same composite (visitId, id) key and cascade rules as AddressDbModel. A visit
        // can therefore own several windows, told apart by id, and they are removed together with
        // the visit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduledTimeWindowDbModel` (`scheduledStartTime` INTEGER NOT NULL, `scheduledEndTime` INTEGER NOT NULL, `id` INTEGER NOT NULL, `visitId` TEXT NOT NULL, PRIMARY KEY(`visitId`, `id`), FOREIGN KEY(`visitId`) REFERENCES `VisitDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unlike addresses, contacts get their own AUTOINCREMENT id, which SQLite never reuses,
        // even after the highest row is deleted. contactId is a separate TEXT column with no
        // uniqueness rule. The column named primary is backtick-quoted because PRIMARY is an SQL
        // keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactDbModel` (`contactId` TEXT NOT NULL, `primary` INTEGER NOT NULL, `name` TEXT NOT NULL, `companyName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitId` TEXT NOT NULL, FOREIGN KEY(`visitId`) REFERENCES `VisitDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Here contactId is an INTEGER that points at ContactDbModel.id, not at
        // ContactDbModel.contactId. Deleting a visit therefore cascades two levels: first its
        // contacts, then their contact methods.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactMethodDbModel` (`type` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` INTEGER NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `ContactDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A standalone table with a caller-supplied integer id; mobile_number may be null. No
        // other table in this schema declares a foreign key to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TechnicianDbModel` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `initials` TEXT NOT NULL, `mobile_number` TEXT, PRIMARY KEY(`id`))");
        // Parent of DocumentDbModel, PhotoDbModel, NoteDbModel and SignatureDbModel. It has
        // job_id, visit_id and appointmentId columns but no foreign key to VisitDbModel, so
        // deleting a visit leaves its attachments in place. authorId is not tied to AuthorDbModel
        // either.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentDbModel` (`id` TEXT NOT NULL, `job_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `createdWhen` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each row has two identities: localId, an AUTOINCREMENT primary key that SQLite assigns,
        // and id, the TEXT value made unique by the next statement. The column named order is
        // backtick-quoted because ORDER is a keyword, and here it is NOT NULL, unlike in
        // PhotoDbModel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentDbModel` (`id` TEXT NOT NULL, `documentUrl` TEXT NOT NULL, `fileName` TEXT, `order` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachmentId` TEXT NOT NULL, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Enforces uniqueness of DocumentDbModel.id across the whole table. Inserting a second row
        // with an existing id fails with a constraint error unless the insert statement carries
        // its own conflict clause.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DocumentDbModel_id` ON `DocumentDbModel` (`id`)");
        // Uses the same two-identity layout as DocumentDbModel. thumbnailUrl, fullsizeUrl and
        // order may all be null, while synced is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoDbModel` (`id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `order` INTEGER, `synced` INTEGER NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachmentId` TEXT NOT NULL, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The index covers id alone, so PhotoDbModel.id must be unique across all attachments, not
        // only within one attachment.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PhotoDbModel_id` ON `PhotoDbModel` (`id`)");
        // A standalone table keyed by a caller-supplied integer id; name and initials are both
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AuthorDbModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initials` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other attachment children, NoteDbModel uses its TEXT id directly as the
        // primary key, so it has no localId column and needs no separate unique index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NoteDbModel` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Uses the same two-identity layout as PhotoDbModel. Its contactId is nullable TEXT with
        // no foreign key, so its value is never checked against ContactDbModel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SignatureDbModel` (`id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `contactName` TEXT, `contactId` TEXT, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachmentId` TEXT NOT NULL, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Makes SignatureDbModel.id unique across the table, matching the indexes on photos and
        // documents.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SignatureDbModel_id` ON `SignatureDbModel` (`id`)");
        // jobId is the whole key, so the table holds at most one row per job. attachmentDate is
        // stored as TEXT, so any ordering or comparison on it in SQL follows string rules, not
        // numeric ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastSeenAttachmentForJobDbModel` (`jobId` TEXT NOT NULL, `attachmentDate` TEXT NOT NULL, PRIMARY KEY(`jobId`))");
        // A standalone table whose INTEGER id key has no AUTOINCREMENT, so each row's id comes
        // from the inserted entity. vehicleName and vin may be null; providerPhoneNumber may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RsaInfoDbModel` (`rsaEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `vehicleName` TEXT, `hasVehicleAssigned` INTEGER NOT NULL, `vin` TEXT, `providerPhoneNumber` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id, with latitude and longitude as required REAL columns. It has no
        // foreign key to VisitDbModel or AddressDbModel, so its rows outlive any visit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceInfoDbModel` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The AUTOINCREMENT key gives every row a new id, and featureName carries no unique
        // constraint. The schema therefore allows two rows with the same featureName; keeping one
        // per name is left to the code that writes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureDbModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `featureName` TEXT NOT NULL, `enabled` INTEGER NOT NULL)");
        // vehicleId is a required INTEGER, but it is not a key and is not tied to
        // VehicleInfoDbModel; the row's identity is the separate id column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ObdaBexInfoDbModel` (`vehicleId` INTEGER NOT NULL, `vehicleName` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A minimal table with an integer id key and a required name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleInfoDbModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Root of the historical tables. Keyed by TEXT appointmentId, it is the parent of the
        // contact, address and time-window tables directly, and of the contact-method table
        // through contacts. Here startTime is nullable, whereas the time columns of VisitDbModel
        // are all required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoricalAppointmentDbModel` (`appointmentId` TEXT NOT NULL, `jobType` TEXT NOT NULL, `description` TEXT, `startTime` INTEGER, `technicianIds` TEXT NOT NULL, `jobId` TEXT NOT NULL, `jobSequenceNumber` INTEGER NOT NULL, `jobReference` TEXT NOT NULL, PRIMARY KEY(`appointmentId`))");
        // Allows many contacts per appointment, each with its own AUTOINCREMENT id. The flag
        // column is named primaryContact here, not primary as in ContactDbModel, so the two
        // contact tables cannot share column mappings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoricalAppointmentContactDbModel` (`contactId` TEXT NOT NULL, `primaryContact` INTEGER NOT NULL, `name` TEXT NOT NULL, `companyName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appointmentId` TEXT NOT NULL, FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Mirrors ContactMethodDbModel: contactId is an INTEGER that points at
        // HistoricalAppointmentContactDbModel.id. Deleting an appointment therefore cascades
        // through its contacts to their methods.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoricalAppointmentContactMethodDbModel` (`type` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` INTEGER NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `HistoricalAppointmentContactDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // appointmentId is both the primary key and the foreign key, so an appointment has at most
        // one address row, and a second insert for the same appointment conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoricalAppointmentAddressDbModel` (`siteId` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `appointmentId` TEXT NOT NULL, PRIMARY KEY(`appointmentId`), FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Has the same one-row-per-appointment shape as the historical address table. The live
        // ScheduledTimeWindowDbModel, by contrast, allows several windows per visit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoricalAppointmentScheduledTimeWindowDbModel` (`scheduledStartTime` INTEGER NOT NULL, `scheduledEndTime` INTEGER NOT NULL, `appointmentId` TEXT NOT NULL, PRIMARY KEY(`appointmentId`), FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The only foreign key in this schema with NO ACTION for both update and delete. While
        // foreign keys are enforced, deleting or re-keying a visit that still has a notification
        // row fails at the end of that statement; the notification is not removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceNotificationDbModel` (`status` TEXT NOT NULL, `visitId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`visitId`) REFERENCES `VisitDbModel`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The index is unique on visitId, so each visit has at most one notification row; it also
        // serves lookups by visitId.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GeofenceNotificationDbModel_visitId` ON `GeofenceNotificationDbModel` (`visitId`)");
        // Bookkeeping table that RoomOpenHelper reads on later opens to confirm which schema
        // identity the file was built with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the table at a single row. The stored hash must
        // equal the identity string passed to RoomOpenHelper below; if it differs on a later open,
        // the open fails instead of using the tables.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9de7d9964db350efa0e119a1598a843c')");
      }

      // Used for a destructive migration: all 25 tables are dropped and every stored row is lost,
      // after which RoomOpenHelper rebuilds the schema with createAllTables. room_master_table is
      // not dropped; its row is overwritten when createAllTables runs again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AddressDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `UserInfoDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `VisitDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `ScheduledTimeWindowDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `ContactDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `ContactMethodDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `TechnicianDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `AttachmentDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `PhotoDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `AuthorDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `NoteDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `SignatureDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `LastSeenAttachmentForJobDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `RsaInfoDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `GeofenceInfoDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `FeatureDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `ObdaBexInfoDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleInfoDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `HistoricalAppointmentDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `HistoricalAppointmentContactDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `HistoricalAppointmentContactMethodDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `HistoricalAppointmentAddressDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `HistoricalAppointmentScheduledTimeWindowDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `GeofenceNotificationDbModel`");
        // Callbacks hear about the destructive migration only after every drop has succeeded. A
        // failing DROP throws before any callback runs. The callback list may be null, so it is
        // checked first.
        if (FsdDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so callbacks added while the loop runs are not
          // visited in this pass.
          for (int _i = 0, _size = FsdDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FsdDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, when the file is first created and the tables already exist, so registered
      // callbacks can seed initial rows. It does not run on later opens.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (FsdDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FsdDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FsdDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished. It stores this connection as
      // mDatabase before any callback can see it.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        FsdDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Initialises the invalidation tracker against this connection before the user callbacks
        // run, so its bookkeeping already exists when they use the database.
        FsdDatabase_Impl.this.internalInitInvalidationTracker(db);
        // User callbacks run last, once foreign keys and tracking are set up, so they see the
        // database in its normal working state.
        if (FsdDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FsdDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FsdDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations run, removes the sync triggers Room keeps for FTS tables, so migration
      // SQL can change tables without those triggers firing. The schema here declares no FTS
      // tables, so there is normally nothing to remove.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because, with no FTS tables, there are no sync triggers to recreate after a
      // migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the 25 tables one at a time. For each, it builds the expected TableInfo from
      // columns, foreign keys and indices, and compares it with TableInfo.read of the live table.
      // It returns at the first mismatch, so later tables go unchecked; the message names the
      // table and gives both descriptions. RoomOpenHelper fails the migration on a false result,
      // which is how a migration that left a column wrong is caught.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are the name, the SQLite type, the not-null flag, the position in
        // the primary key (0 when the column is not part of it) and the default value. Each map's
        // initial size is the table's column count. Here visitId has position 1 and id position 2,
        // matching PRIMARY KEY(visitId, id); a live table keyed as (id, visitId) would fail the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsAddressDbModel = new HashMap<String, TableInfo.Column>(5);
        _columnsAddressDbModel.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressDbModel.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressDbModel.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressDbModel.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressDbModel = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key lists the referenced table, the ON DELETE action, the ON UPDATE
        // action, and then the local and referenced columns in matching order.
        _foreignKeysAddressDbModel.add(new TableInfo.ForeignKey("VisitDbModel", "CASCADE", "CASCADE", Arrays.asList("visitId"), Arrays.asList("id")));
        // An empty set means no CREATE INDEX indices are expected on AddressDbModel.
        final HashSet<TableInfo.Index> _indicesAddressDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressDbModel = new TableInfo("AddressDbModel", _columnsAddressDbModel, _foreignKeysAddressDbModel, _indicesAddressDbModel);
        final TableInfo _existingAddressDbModel = TableInfo.read(db, "AddressDbModel");
        // TableInfo.equals does the comparison. Because the columns sit in a HashMap, the order in
        // which they are put does not matter; only names and attributes are compared.
        if (!_infoAddressDbModel.equals(_existingAddressDbModel)) {
          // The failure text names both the table and its entity class, so a mismatch report
          // points straight at the entity whose definition disagrees with the file.
          return new RoomOpenHelper.ValidationResult(false, "AddressDbModel(com.telmera.fsdapp.framework.visits.model.AddressDbModel).\n"
                  + " Expected:\n" + _infoAddressDbModel + "\n"
                  + " Found:\n" + _existingAddressDbModel);
        }
        // Nine columns are expected, with id alone at key position 1. avatar_url is the only
        // column passed false for not-null, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserInfoDbModel = new HashMap<String, TableInfo.Column>(9);
        _columnsUserInfoDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("initials", new TableInfo.Column("initials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("isDriver", new TableInfo.Column("isDriver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("agreement_accepted", new TableInfo.Column("agreement_accepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("eulaUrl", new TableInfo.Column("eulaUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoDbModel.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoDbModel = new TableInfo("UserInfoDbModel", _columnsUserInfoDbModel, _foreignKeysUserInfoDbModel, _indicesUserInfoDbModel);
        final TableInfo _existingUserInfoDbModel = TableInfo.read(db, "UserInfoDbModel");
        if (!_infoUserInfoDbModel.equals(_existingUserInfoDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoDbModel(com.telmera.fsdapp.framework.userInfo.model.UserInfoDbModel).\n"
                  + " Expected:\n" + _infoUserInfoDbModel + "\n"
                  + " Found:\n" + _existingUserInfoDbModel);
        }
        // Thirteen columns are expected, with id as the sole key. No foreign keys or indices are
        // expected on this parent table, since the links are declared on the child tables.
        final HashMap<String, TableInfo.Column> _columnsVisitDbModel = new HashMap<String, TableInfo.Column>(13);
        _columnsVisitDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("jobType", new TableInfo.Column("jobType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("scheduledDate", new TableInfo.Column("scheduledDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("dispatchTime", new TableInfo.Column("dispatchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("technicianIds", new TableInfo.Column("technicianIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("acknowledgementState", new TableInfo.Column("acknowledgementState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("jobSequenceNumber", new TableInfo.Column("jobSequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitDbModel.put("jobReference", new TableInfo.Column("jobReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitDbModel = new TableInfo("VisitDbModel", _columnsVisitDbModel, _foreignKeysVisitDbModel, _indicesVisitDbModel);
        final TableInfo _existingVisitDbModel = TableInfo.read(db, "VisitDbModel");
        if (!_infoVisitDbModel.equals(_existingVisitDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VisitDbModel(com.telmera.fsdapp.framework.visits.model.VisitDbModel).\n"
                  + " Expected:\n" + _infoVisitDbModel + "\n"
                  + " Found:\n" + _existingVisitDbModel);
        }
        // Uses the same composite key positions as AddressDbModel: visitId at 1 and id at 2. A
        // file keyed on id alone would fail here.
        final HashMap<String, TableInfo.Column> _columnsScheduledTimeWindowDbModel = new HashMap<String, TableInfo.Column>(4);
        _columnsScheduledTimeWindowDbModel.put("scheduledStartTime", new TableInfo.Column("scheduledStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledTimeWindowDbModel.put("scheduledEndTime", new TableInfo.Column("scheduledEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledTimeWindowDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledTimeWindowDbModel.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledTimeWindowDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScheduledTimeWindowDbModel.add(new TableInfo.ForeignKey("VisitDbModel", "CASCADE", "CASCADE", Arrays.asList("visitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScheduledTimeWindowDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledTimeWindowDbModel = new TableInfo("ScheduledTimeWindowDbModel", _columnsScheduledTimeWindowDbModel, _foreignKeysScheduledTimeWindowDbModel, _indicesScheduledTimeWindowDbModel);
        final TableInfo _existingScheduledTimeWindowDbModel = TableInfo.read(db, "ScheduledTimeWindowDbModel");
        if (!_infoScheduledTimeWindowDbModel.equals(_existingScheduledTimeWindowDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduledTimeWindowDbModel(com.telmera.fsdapp.framework.visits.model.ScheduledTimeWindowDbModel).\n"
                  + " Expected:\n" + _infoScheduledTimeWindowDbModel + "\n"
                  + " Found:\n" + _existingScheduledTimeWindowDbModel);
        }
        // id is expected at key position 1. AUTOINCREMENT is not part of the compared column data,
        // so only the key position, type and nullability are checked.
        final HashMap<String, TableInfo.Column> _columnsContactDbModel = new HashMap<String, TableInfo.Column>(6);
        _columnsContactDbModel.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDbModel.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDbModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDbModel.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDbModel.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactDbModel.add(new TableInfo.ForeignKey("VisitDbModel", "CASCADE", "CASCADE", Arrays.asList("visitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContactDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactDbModel = new TableInfo("ContactDbModel", _columnsContactDbModel, _foreignKeysContactDbModel, _indicesContactDbModel);
        final TableInfo _existingContactDbModel = TableInfo.read(db, "ContactDbModel");
        if (!_infoContactDbModel.equals(_existingContactDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactDbModel(com.telmera.fsdapp.framework.visits.model.ContactDbModel).\n"
                  + " Expected:\n" + _infoContactDbModel + "\n"
                  + " Found:\n" + _existingContactDbModel);
        }
        // Expects contactId as INTEGER, with its foreign key pointing at ContactDbModel.id. If the
        // file stored contactId as TEXT, the type comparison would fail.
        final HashMap<String, TableInfo.Column> _columnsContactMethodDbModel = new HashMap<String, TableInfo.Column>(4);
        _columnsContactMethodDbModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMethodDbModel.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMethodDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMethodDbModel.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactMethodDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactMethodDbModel.add(new TableInfo.ForeignKey("ContactDbModel", "CASCADE", "CASCADE", Arrays.asList("contactId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContactMethodDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactMethodDbModel = new TableInfo("ContactMethodDbModel", _columnsContactMethodDbModel, _foreignKeysContactMethodDbModel, _indicesContactMethodDbModel);
        final TableInfo _existingContactMethodDbModel = TableInfo.read(db, "ContactMethodDbModel");
        if (!_infoContactMethodDbModel.equals(_existingContactMethodDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactMethodDbModel(com.telmera.fsdapp.framework.visits.model.ContactMethodDbModel).\n"
                  + " Expected:\n" + _infoContactMethodDbModel + "\n"
                  + " Found:\n" + _existingContactMethodDbModel);
        }
        // Five columns and no links to other tables are expected; mobile_number is the nullable
        // one.
        final HashMap<String, TableInfo.Column> _columnsTechnicianDbModel = new HashMap<String, TableInfo.Column>(5);
        _columnsTechnicianDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicianDbModel.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicianDbModel.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicianDbModel.put("initials", new TableInfo.Column("initials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicianDbModel.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTechnicianDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTechnicianDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTechnicianDbModel = new TableInfo("TechnicianDbModel", _columnsTechnicianDbModel, _foreignKeysTechnicianDbModel, _indicesTechnicianDbModel);
        final TableInfo _existingTechnicianDbModel = TableInfo.read(db, "TechnicianDbModel");
        if (!_infoTechnicianDbModel.equals(_existingTechnicianDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TechnicianDbModel(com.telmera.fsdapp.framework.technicians.model.TechnicianDbModel).\n"
                  + " Expected:\n" + _infoTechnicianDbModel + "\n"
                  + " Found:\n" + _existingTechnicianDbModel);
        }
        // Seven columns and an empty foreign-key set are expected, confirming that the job, visit,
        // appointment and author columns carry no constraints in this schema.
        final HashMap<String, TableInfo.Column> _columnsAttachmentDbModel = new HashMap<String, TableInfo.Column>(7);
        _columnsAttachmentDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDbModel.put("job_id", new TableInfo.Column("job_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDbModel.put("visit_id", new TableInfo.Column("visit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDbModel.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDbModel.put("createdWhen", new TableInfo.Column("createdWhen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDbModel.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDbModel.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentDbModel = new TableInfo("AttachmentDbModel", _columnsAttachmentDbModel, _foreignKeysAttachmentDbModel, _indicesAttachmentDbModel);
        final TableInfo _existingAttachmentDbModel = TableInfo.read(db, "AttachmentDbModel");
        if (!_infoAttachmentDbModel.equals(_existingAttachmentDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentDbModel(com.telmera.fsdapp.framework.attachments.model.AttachmentDbModel).\n"
                  + " Expected:\n" + _infoAttachmentDbModel + "\n"
                  + " Found:\n" + _existingAttachmentDbModel);
        }
        // id is expected at key position 0 because localId is the key. The unique index is part of
        // the expected shape, so a file missing index_DocumentDbModel_id fails validation even if
        // every column matches.
        final HashMap<String, TableInfo.Column> _columnsDocumentDbModel = new HashMap<String, TableInfo.Column>(8);
        _columnsDocumentDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDbModel.put("documentUrl", new TableInfo.Column("documentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDbModel.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDbModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDbModel.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDbModel.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDbModel.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDbModel.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDocumentDbModel.add(new TableInfo.ForeignKey("AttachmentDbModel", "CASCADE", "CASCADE", Arrays.asList("attachmentId"), Arrays.asList("id")));
        // The Index arguments are the name, the unique flag, the indexed columns and their sort
        // orders; here there is one ascending column.
        final HashSet<TableInfo.Index> _indicesDocumentDbModel = new HashSet<TableInfo.Index>(1);
        _indicesDocumentDbModel.add(new TableInfo.Index("index_DocumentDbModel_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDocumentDbModel = new TableInfo("DocumentDbModel", _columnsDocumentDbModel, _foreignKeysDocumentDbModel, _indicesDocumentDbModel);
        final TableInfo _existingDocumentDbModel = TableInfo.read(db, "DocumentDbModel");
        if (!_infoDocumentDbModel.equals(_existingDocumentDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentDbModel(com.telmera.fsdapp.framework.attachments.model.DocumentDbModel).\n"
                  + " Expected:\n" + _infoDocumentDbModel + "\n"
                  + " Found:\n" + _existingDocumentDbModel);
        }
        // order is expected nullable here (false), while DocumentDbModel expects it not null, so
        // swapping the two definitions would make one of the tables fail.
        final HashMap<String, TableInfo.Column> _columnsPhotoDbModel = new HashMap<String, TableInfo.Column>(7);
        _columnsPhotoDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDbModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDbModel.put("fullsizeUrl", new TableInfo.Column("fullsizeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDbModel.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDbModel.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDbModel.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDbModel.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotoDbModel.add(new TableInfo.ForeignKey("AttachmentDbModel", "CASCADE", "CASCADE", Arrays.asList("attachmentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPhotoDbModel = new HashSet<TableInfo.Index>(1);
        _indicesPhotoDbModel.add(new TableInfo.Index("index_PhotoDbModel_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoPhotoDbModel = new TableInfo("PhotoDbModel", _columnsPhotoDbModel, _foreignKeysPhotoDbModel, _indicesPhotoDbModel);
        final TableInfo _existingPhotoDbModel = TableInfo.read(db, "PhotoDbModel");
        if (!_infoPhotoDbModel.equals(_existingPhotoDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PhotoDbModel(com.telmera.fsdapp.framework.attachments.model.PhotoDbModel).\n"
                  + " Expected:\n" + _infoPhotoDbModel + "\n"
                  + " Found:\n" + _existingPhotoDbModel);
        }
        // Three required columns are expected, with id as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsAuthorDbModel = new HashMap<String, TableInfo.Column>(3);
        _columnsAuthorDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorDbModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorDbModel.put("initials", new TableInfo.Column("initials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorDbModel = new TableInfo("AuthorDbModel", _columnsAuthorDbModel, _foreignKeysAuthorDbModel, _indicesAuthorDbModel);
        final TableInfo _existingAuthorDbModel = TableInfo.read(db, "AuthorDbModel");
        if (!_infoAuthorDbModel.equals(_existingAuthorDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthorDbModel(com.telmera.fsdapp.framework.attachments.model.AuthorDbModel).\n"
                  + " Expected:\n" + _infoAuthorDbModel + "\n"
                  + " Found:\n" + _existingAuthorDbModel);
        }
        // The key is id at position 1, and no index is expected, matching the NoteDbModel layout
        // that has no localId.
        final HashMap<String, TableInfo.Column> _columnsNoteDbModel = new HashMap<String, TableInfo.Column>(3);
        _columnsNoteDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteDbModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteDbModel.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNoteDbModel.add(new TableInfo.ForeignKey("AttachmentDbModel", "CASCADE", "CASCADE", Arrays.asList("attachmentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNoteDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteDbModel = new TableInfo("NoteDbModel", _columnsNoteDbModel, _foreignKeysNoteDbModel, _indicesNoteDbModel);
        final TableInfo _existingNoteDbModel = TableInfo.read(db, "NoteDbModel");
        if (!_infoNoteDbModel.equals(_existingNoteDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteDbModel(com.telmera.fsdapp.framework.attachments.model.NoteDbModel).\n"
                  + " Expected:\n" + _infoNoteDbModel + "\n"
                  + " Found:\n" + _existingNoteDbModel);
        }
        // Four of the seven columns are expected nullable. localId is the key, and id is covered
        // by the expected unique index.
        final HashMap<String, TableInfo.Column> _columnsSignatureDbModel = new HashMap<String, TableInfo.Column>(7);
        _columnsSignatureDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureDbModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureDbModel.put("fullsizeUrl", new TableInfo.Column("fullsizeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureDbModel.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureDbModel.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureDbModel.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureDbModel.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignatureDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSignatureDbModel.add(new TableInfo.ForeignKey("AttachmentDbModel", "CASCADE", "CASCADE", Arrays.asList("attachmentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSignatureDbModel = new HashSet<TableInfo.Index>(1);
        _indicesSignatureDbModel.add(new TableInfo.Index("index_SignatureDbModel_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSignatureDbModel = new TableInfo("SignatureDbModel", _columnsSignatureDbModel, _foreignKeysSignatureDbModel, _indicesSignatureDbModel);
        final TableInfo _existingSignatureDbModel = TableInfo.read(db, "SignatureDbModel");
        if (!_infoSignatureDbModel.equals(_existingSignatureDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SignatureDbModel(com.telmera.fsdapp.framework.attachments.model.SignatureDbModel).\n"
                  + " Expected:\n" + _infoSignatureDbModel + "\n"
                  + " Found:\n" + _existingSignatureDbModel);
        }
        // Two required columns are expected: jobId as the key and attachmentDate compared as TEXT.
        final HashMap<String, TableInfo.Column> _columnsLastSeenAttachmentForJobDbModel = new HashMap<String, TableInfo.Column>(2);
        _columnsLastSeenAttachmentForJobDbModel.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenAttachmentForJobDbModel.put("attachmentDate", new TableInfo.Column("attachmentDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSeenAttachmentForJobDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastSeenAttachmentForJobDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastSeenAttachmentForJobDbModel = new TableInfo("LastSeenAttachmentForJobDbModel", _columnsLastSeenAttachmentForJobDbModel, _foreignKeysLastSeenAttachmentForJobDbModel, _indicesLastSeenAttachmentForJobDbModel);
        final TableInfo _existingLastSeenAttachmentForJobDbModel = TableInfo.read(db, "LastSeenAttachmentForJobDbModel");
        if (!_infoLastSeenAttachmentForJobDbModel.equals(_existingLastSeenAttachmentForJobDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LastSeenAttachmentForJobDbModel(com.telmera.fsdapp.framework.attachments.model.LastSeenAttachmentForJobDbModel).\n"
                  + " Expected:\n" + _infoLastSeenAttachmentForJobDbModel + "\n"
                  + " Found:\n" + _existingLastSeenAttachmentForJobDbModel);
        }
        // Seven columns are expected, with id at key position 1; only vehicleName and vin are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsRsaInfoDbModel = new HashMap<String, TableInfo.Column>(7);
        _columnsRsaInfoDbModel.put("rsaEnabled", new TableInfo.Column("rsaEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsaInfoDbModel.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsaInfoDbModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsaInfoDbModel.put("hasVehicleAssigned", new TableInfo.Column("hasVehicleAssigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsaInfoDbModel.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsaInfoDbModel.put("providerPhoneNumber", new TableInfo.Column("providerPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsaInfoDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRsaInfoDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRsaInfoDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRsaInfoDbModel = new TableInfo("RsaInfoDbModel", _columnsRsaInfoDbModel, _foreignKeysRsaInfoDbModel, _indicesRsaInfoDbModel);
        final TableInfo _existingRsaInfoDbModel = TableInfo.read(db, "RsaInfoDbModel");
        if (!_infoRsaInfoDbModel.equals(_existingRsaInfoDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RsaInfoDbModel(com.telmera.fsdapp.framework.rsa.model.RsaInfoDbModel).\n"
                  + " Expected:\n" + _infoRsaInfoDbModel + "\n"
                  + " Found:\n" + _existingRsaInfoDbModel);
        }
        // Three required columns are expected, keyed by the TEXT id.
        final HashMap<String, TableInfo.Column> _columnsGeofenceInfoDbModel = new HashMap<String, TableInfo.Column>(3);
        _columnsGeofenceInfoDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceInfoDbModel.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceInfoDbModel.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceInfoDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceInfoDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceInfoDbModel = new TableInfo("GeofenceInfoDbModel", _columnsGeofenceInfoDbModel, _foreignKeysGeofenceInfoDbModel, _indicesGeofenceInfoDbModel);
        final TableInfo _existingGeofenceInfoDbModel = TableInfo.read(db, "GeofenceInfoDbModel");
        if (!_infoGeofenceInfoDbModel.equals(_existingGeofenceInfoDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "GeofenceInfoDbModel(com.telmera.fsdapp.framework.geofence.model.GeofenceInfoDbModel).\n"
                  + " Expected:\n" + _infoGeofenceInfoDbModel + "\n"
                  + " Found:\n" + _existingGeofenceInfoDbModel);
        }
        // Three columns are expected, with no index on featureName, consistent with featureName
        // not being unique.
        final HashMap<String, TableInfo.Column> _columnsFeatureDbModel = new HashMap<String, TableInfo.Column>(3);
        _columnsFeatureDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureDbModel.put("featureName", new TableInfo.Column("featureName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureDbModel.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureDbModel = new TableInfo("FeatureDbModel", _columnsFeatureDbModel, _foreignKeysFeatureDbModel, _indicesFeatureDbModel);
        final TableInfo _existingFeatureDbModel = TableInfo.read(db, "FeatureDbModel");
        if (!_infoFeatureDbModel.equals(_existingFeatureDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FeatureDbModel(com.telmera.fsdapp.framework.featuretoggle.model.FeatureDbModel).\n"
                  + " Expected:\n" + _infoFeatureDbModel + "\n"
                  + " Found:\n" + _existingFeatureDbModel);
        }
        // vehicleId is expected at key position 0, so it is an ordinary column; the key is id.
        final HashMap<String, TableInfo.Column> _columnsObdaBexInfoDbModel = new HashMap<String, TableInfo.Column>(3);
        _columnsObdaBexInfoDbModel.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObdaBexInfoDbModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObdaBexInfoDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObdaBexInfoDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObdaBexInfoDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObdaBexInfoDbModel = new TableInfo("ObdaBexInfoDbModel", _columnsObdaBexInfoDbModel, _foreignKeysObdaBexInfoDbModel, _indicesObdaBexInfoDbModel);
        final TableInfo _existingObdaBexInfoDbModel = TableInfo.read(db, "ObdaBexInfoDbModel");
        if (!_infoObdaBexInfoDbModel.equals(_existingObdaBexInfoDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ObdaBexInfoDbModel(com.telmera.fsdapp.framework.obdaBex.model.ObdaBexInfoDbModel).\n"
                  + " Expected:\n" + _infoObdaBexInfoDbModel + "\n"
                  + " Found:\n" + _existingObdaBexInfoDbModel);
        }
        // Two required columns are expected, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsVehicleInfoDbModel = new HashMap<String, TableInfo.Column>(2);
        _columnsVehicleInfoDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfoDbModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleInfoDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleInfoDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleInfoDbModel = new TableInfo("VehicleInfoDbModel", _columnsVehicleInfoDbModel, _foreignKeysVehicleInfoDbModel, _indicesVehicleInfoDbModel);
        final TableInfo _existingVehicleInfoDbModel = TableInfo.read(db, "VehicleInfoDbModel");
        if (!_infoVehicleInfoDbModel.equals(_existingVehicleInfoDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleInfoDbModel(com.telmera.fsdapp.framework.obdaBex.model.VehicleInfoDbModel).\n"
                  + " Expected:\n" + _infoVehicleInfoDbModel + "\n"
                  + " Found:\n" + _existingVehicleInfoDbModel);
        }
        // Eight columns are expected, keyed by appointmentId; description and startTime are the
        // nullable ones.
        final HashMap<String, TableInfo.Column> _columnsHistoricalAppointmentDbModel = new HashMap<String, TableInfo.Column>(8);
        _columnsHistoricalAppointmentDbModel.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentDbModel.put("jobType", new TableInfo.Column("jobType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentDbModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentDbModel.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentDbModel.put("technicianIds", new TableInfo.Column("technicianIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentDbModel.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentDbModel.put("jobSequenceNumber", new TableInfo.Column("jobSequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentDbModel.put("jobReference", new TableInfo.Column("jobReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalAppointmentDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoricalAppointmentDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoricalAppointmentDbModel = new TableInfo("HistoricalAppointmentDbModel", _columnsHistoricalAppointmentDbModel, _foreignKeysHistoricalAppointmentDbModel, _indicesHistoricalAppointmentDbModel);
        final TableInfo _existingHistoricalAppointmentDbModel = TableInfo.read(db, "HistoricalAppointmentDbModel");
        if (!_infoHistoricalAppointmentDbModel.equals(_existingHistoricalAppointmentDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoricalAppointmentDbModel(com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentDbModel).\n"
                  + " Expected:\n" + _infoHistoricalAppointmentDbModel + "\n"
                  + " Found:\n" + _existingHistoricalAppointmentDbModel);
        }
        // The expected foreign key maps appointmentId to
        // HistoricalAppointmentDbModel.appointmentId, the parent's key column, with CASCADE for
        // both delete and update.
        final HashMap<String, TableInfo.Column> _columnsHistoricalAppointmentContactDbModel = new HashMap<String, TableInfo.Column>(6);
        _columnsHistoricalAppointmentContactDbModel.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactDbModel.put("primaryContact", new TableInfo.Column("primaryContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactDbModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactDbModel.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactDbModel.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalAppointmentContactDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHistoricalAppointmentContactDbModel.add(new TableInfo.ForeignKey("HistoricalAppointmentDbModel", "CASCADE", "CASCADE", Arrays.asList("appointmentId"), Arrays.asList("appointmentId")));
        final HashSet<TableInfo.Index> _indicesHistoricalAppointmentContactDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoricalAppointmentContactDbModel = new TableInfo("HistoricalAppointmentContactDbModel", _columnsHistoricalAppointmentContactDbModel, _foreignKeysHistoricalAppointmentContactDbModel, _indicesHistoricalAppointmentContactDbModel);
        final TableInfo _existingHistoricalAppointmentContactDbModel = TableInfo.read(db, "HistoricalAppointmentContactDbModel");
        if (!_infoHistoricalAppointmentContactDbModel.equals(_existingHistoricalAppointmentContactDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoricalAppointmentContactDbModel(com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactDbModel).\n"
                  + " Expected:\n" + _infoHistoricalAppointmentContactDbModel + "\n"
                  + " Found:\n" + _existingHistoricalAppointmentContactDbModel);
        }
        // Expects the method's contactId to reference HistoricalAppointmentContactDbModel.id, the
        // same two-level chain as the live contact tables.
        final HashMap<String, TableInfo.Column> _columnsHistoricalAppointmentContactMethodDbModel = new HashMap<String, TableInfo.Column>(4);
        _columnsHistoricalAppointmentContactMethodDbModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactMethodDbModel.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactMethodDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentContactMethodDbModel.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalAppointmentContactMethodDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHistoricalAppointmentContactMethodDbModel.add(new TableInfo.ForeignKey("HistoricalAppointmentContactDbModel", "CASCADE", "CASCADE", Arrays.asList("contactId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHistoricalAppointmentContactMethodDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoricalAppointmentContactMethodDbModel = new TableInfo("HistoricalAppointmentContactMethodDbModel", _columnsHistoricalAppointmentContactMethodDbModel, _foreignKeysHistoricalAppointmentContactMethodDbModel, _indicesHistoricalAppointmentContactMethodDbModel);
        final TableInfo _existingHistoricalAppointmentContactMethodDbModel = TableInfo.read(db, "HistoricalAppointmentContactMethodDbModel");
        if (!_infoHistoricalAppointmentContactMethodDbModel.equals(_existingHistoricalAppointmentContactMethodDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoricalAppointmentContactMethodDbModel(com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactMethodDbModel).\n"
                  + " Expected:\n" + _infoHistoricalAppointmentContactMethodDbModel + "\n"
                  + " Found:\n" + _existingHistoricalAppointmentContactMethodDbModel);
        }
        // appointmentId is expected both at key position 1 and as the foreign key column; siteId
        // is an ordinary required column.
        final HashMap<String, TableInfo.Column> _columnsHistoricalAppointmentAddressDbModel = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoricalAppointmentAddressDbModel.put("siteId", new TableInfo.Column("siteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentAddressDbModel.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentAddressDbModel.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentAddressDbModel.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentAddressDbModel.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalAppointmentAddressDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHistoricalAppointmentAddressDbModel.add(new TableInfo.ForeignKey("HistoricalAppointmentDbModel", "CASCADE", "CASCADE", Arrays.asList("appointmentId"), Arrays.asList("appointmentId")));
        final HashSet<TableInfo.Index> _indicesHistoricalAppointmentAddressDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoricalAppointmentAddressDbModel = new TableInfo("HistoricalAppointmentAddressDbModel", _columnsHistoricalAppointmentAddressDbModel, _foreignKeysHistoricalAppointmentAddressDbModel, _indicesHistoricalAppointmentAddressDbModel);
        final TableInfo _existingHistoricalAppointmentAddressDbModel = TableInfo.read(db, "HistoricalAppointmentAddressDbModel");
        if (!_infoHistoricalAppointmentAddressDbModel.equals(_existingHistoricalAppointmentAddressDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoricalAppointmentAddressDbModel(com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentAddressDbModel).\n"
                  + " Expected:\n" + _infoHistoricalAppointmentAddressDbModel + "\n"
                  + " Found:\n" + _existingHistoricalAppointmentAddressDbModel);
        }
        // Three columns are expected, with appointmentId as both the sole key and the foreign key.
        final HashMap<String, TableInfo.Column> _columnsHistoricalAppointmentScheduledTimeWindowDbModel = new HashMap<String, TableInfo.Column>(3);
        _columnsHistoricalAppointmentScheduledTimeWindowDbModel.put("scheduledStartTime", new TableInfo.Column("scheduledStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentScheduledTimeWindowDbModel.put("scheduledEndTime", new TableInfo.Column("scheduledEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoricalAppointmentScheduledTimeWindowDbModel.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalAppointmentScheduledTimeWindowDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHistoricalAppointmentScheduledTimeWindowDbModel.add(new TableInfo.ForeignKey("HistoricalAppointmentDbModel", "CASCADE", "CASCADE", Arrays.asList("appointmentId"), Arrays.asList("appointmentId")));
        final HashSet<TableInfo.Index> _indicesHistoricalAppointmentScheduledTimeWindowDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoricalAppointmentScheduledTimeWindowDbModel = new TableInfo("HistoricalAppointmentScheduledTimeWindowDbModel", _columnsHistoricalAppointmentScheduledTimeWindowDbModel, _foreignKeysHistoricalAppointmentScheduledTimeWindowDbModel, _indicesHistoricalAppointmentScheduledTimeWindowDbModel);
        final TableInfo _existingHistoricalAppointmentScheduledTimeWindowDbModel = TableInfo.read(db, "HistoricalAppointmentScheduledTimeWindowDbModel");
        if (!_infoHistoricalAppointmentScheduledTimeWindowDbModel.equals(_existingHistoricalAppointmentScheduledTimeWindowDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoricalAppointmentScheduledTimeWindowDbModel(com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentScheduledTimeWindowDbModel).\n"
                  + " Expected:\n" + _infoHistoricalAppointmentScheduledTimeWindowDbModel + "\n"
                  + " Found:\n" + _existingHistoricalAppointmentScheduledTimeWindowDbModel);
        }
        // The expected foreign key has NO ACTION for both actions, and a unique visitId index is
        // expected. A file where this key cascades, or where the index is missing or not unique,
        // would not match.
        final HashMap<String, TableInfo.Column> _columnsGeofenceNotificationDbModel = new HashMap<String, TableInfo.Column>(3);
        _columnsGeofenceNotificationDbModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceNotificationDbModel.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceNotificationDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceNotificationDbModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGeofenceNotificationDbModel.add(new TableInfo.ForeignKey("VisitDbModel", "NO ACTION", "NO ACTION", Arrays.asList("visitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGeofenceNotificationDbModel = new HashSet<TableInfo.Index>(1);
        _indicesGeofenceNotificationDbModel.add(new TableInfo.Index("index_GeofenceNotificationDbModel_visitId", true, Arrays.asList("visitId"), Arrays.asList("ASC")));
        final TableInfo _infoGeofenceNotificationDbModel = new TableInfo("GeofenceNotificationDbModel", _columnsGeofenceNotificationDbModel, _foreignKeysGeofenceNotificationDbModel, _indicesGeofenceNotificationDbModel);
        final TableInfo _existingGeofenceNotificationDbModel = TableInfo.read(db, "GeofenceNotificationDbModel");
        if (!_infoGeofenceNotificationDbModel.equals(_existingGeofenceNotificationDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "GeofenceNotificationDbModel(com.telmera.fsdapp.framework.notifications.model.GeofenceNotificationDbModel).\n"
                  + " Expected:\n" + _infoGeofenceNotificationDbModel + "\n"
                  + " Found:\n" + _existingGeofenceNotificationDbModel);
        }
        // Reached only after all 25 tables have matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9de7d9964db350efa0e119a1598a843c", "42d0b9564e7bb3fd9c0825af3978c173");
    // The configuration carries the app context, the database name and the RoomOpenHelper
    // callback, so every create, upgrade and open event reaches the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the concrete SQLite helper can be
    // swapped without touching this class. The helper built here is the one the database later
    // serves from getOpenHelper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Gives the tracker the 25 table names that observable queries can watch. The empty shadow-table
  // map means there are no FTS content tables, and the empty view map means there are no views. A
  // table created above but left out of this list would not notify its observers after writes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddressDbModel","UserInfoDbModel","VisitDbModel","ScheduledTimeWindowDbModel","ContactDbModel","ContactMethodDbModel","TechnicianDbModel","AttachmentDbModel","DocumentDbModel","PhotoDbModel","AuthorDbModel","NoteDbModel","SignatureDbModel","LastSeenAttachmentForJobDbModel","RsaInfoDbModel","GeofenceInfoDbModel","FeatureDbModel","ObdaBexInfoDbModel","VehicleInfoDbModel","HistoricalAppointmentDbModel","HistoricalAppointmentContactDbModel","HistoricalAppointmentContactMethodDbModel","HistoricalAppointmentAddressDbModel","HistoricalAppointmentScheduledTimeWindowDbModel","GeofenceNotificationDbModel");
  }

  // Deletes every row from all 25 tables in one transaction, but keeps the tables themselves and
  // the identity row. It refuses calls from the main thread before it touches the database.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction, so a failure partway through leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `AddressDbModel`");
      _db.execSQL("DELETE FROM `UserInfoDbModel`");
      // With foreign keys enforced, this delete also cascades into addresses, time windows,
      // contacts and contact methods, so the later deletes on those tables find no rows left that
      // belonged to visits.
      _db.execSQL("DELETE FROM `VisitDbModel`");
      _db.execSQL("DELETE FROM `ScheduledTimeWindowDbModel`");
      _db.execSQL("DELETE FROM `ContactDbModel`");
      _db.execSQL("DELETE FROM `ContactMethodDbModel`");
      _db.execSQL("DELETE FROM `TechnicianDbModel`");
      _db.execSQL("DELETE FROM `AttachmentDbModel`");
      _db.execSQL("DELETE FROM `DocumentDbModel`");
      _db.execSQL("DELETE FROM `PhotoDbModel`");
      _db.execSQL("DELETE FROM `AuthorDbModel`");
      _db.execSQL("DELETE FROM `NoteDbModel`");
      _db.execSQL("DELETE FROM `SignatureDbModel`");
      _db.execSQL("DELETE FROM `LastSeenAttachmentForJobDbModel`");
      _db.execSQL("DELETE FROM `RsaInfoDbModel`");
      _db.execSQL("DELETE FROM `GeofenceInfoDbModel`");
      _db.execSQL("DELETE FROM `FeatureDbModel`");
      _db.execSQL("DELETE FROM `ObdaBexInfoDbModel`");
      _db.execSQL("DELETE FROM `VehicleInfoDbModel`");
      _db.execSQL("DELETE FROM `HistoricalAppointmentDbModel`");
      _db.execSQL("DELETE FROM `HistoricalAppointmentContactDbModel`");
      _db.execSQL("DELETE FROM `HistoricalAppointmentContactMethodDbModel`");
      _db.execSQL("DELETE FROM `HistoricalAppointmentAddressDbModel`");
      _db.execSQL("DELETE FROM `HistoricalAppointmentScheduledTimeWindowDbModel`");
      _db.execSQL("DELETE FROM `GeofenceNotificationDbModel`");
      // Marks the work for commit. It is skipped if any DELETE throws, and endTransaction then
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not a DELETE failed, so the connection is never left
      // inside it.
      super.endTransaction();
      // Checkpoint the WAL, then reclaim space once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call ran within a transaction the
      // caller had already opened, the vacuum is skipped instead of raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 25 DAO interfaces to the converter classes its implementation needs, read
  // from static methods on those implementation classes. Room's base class uses the map when it
  // sets up converter instances supplied through the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    // VisitDao's list comes from emptyClassList, not getRequiredConverters. The static method
    // names vary between implementation classes, but each map key is still the interface type.
    _typeConvertersMap.put(VisitDao.class, VisitDaoImpl.emptyClassList());
    _typeConvertersMap.put(ScheduledTimeWindowDao.class, ScheduledTimeWindowDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactMethodDao.class, ContactMethodDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TechnicianDao.class, TechnicianDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AuthorDao.class, AuthorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SignatureDao.class, SignatureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LastSeenAttachmentDao.class, LastSeenAttachmentDaoImpl.getRequiredConverters());
    // RsaRoomDaoImpl supplies its list through getEmptyClasses; the name differs from the other
    // entries, but it fills the same role.
    _typeConvertersMap.put(RsaRoomDao.class, RsaRoomDaoImpl.getEmptyClasses());
    _typeConvertersMap.put(GeofenceDao.class, GeofenceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FeatureDbDao.class, FeatureDbDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ObdaBexDao.class, ObdaBexDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleInfoDao.class, VehicleInfoDaoImpl.getRequiredConverters());
    // In the historical entries the implementation class names do not follow the Impl suffix. Each
    // class named here must be the same class the matching getter constructs, or the converters
    // checked would belong to a different class.
    _typeConvertersMap.put(HistoricalAppointmentDao.class, HistoricalAppointmentDao2.getRequiredConverters());
    _typeConvertersMap.put(HistoricalAddressDao.class, HistoricalAddressRoomDao.getConverterClasses());
    _typeConvertersMap.put(HistoricalContactDao.class, HistoricalContactRoomDao.getConverterClasses());
    _typeConvertersMap.put(HistoricalContactMethodDao.class, HistoricalContactMethodRoomDao.getConverterClasses());
    _typeConvertersMap.put(HistoricalAppointmentTimeWindowRepository.class, HistoricalAppointmentTimeWindowDao.getRequiredConverters());
    _typeConvertersMap.put(GeofenceNotificationDao.class, GeofenceNotificationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration spec classes are needed, consistent with the
  // empty list from getAutoMigrations.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations. Opening a file at a version older than 29 therefore depends
  // on migrations added through the builder or on a destructive fallback; with neither configured,
  // Room refuses to open the file.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list, so adding to it throws
    // UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Uses double-checked lazy creation. The unlocked read returns the cached DAO on the fast path,
  // and only the first callers enter the lock, where the second null check makes sure just one
  // AddressDaoImpl is built even if two threads arrive together. If the constructor throws, the
  // field stays null and the next call tries again.
  @Override
  public AddressDao getAddressDao() {
    if (addressDao != null) {
      return addressDao;
    } else {
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new AddressDaoImpl(this);
        }
        return addressDao;
      }
    }
  }

  // Every getter locks the same monitor, this database object, so first-time creation of different
  // DAOs on different threads runs one at a time. After that, calls take no lock.
  @Override
  public AttachmentDao getAttachmentDao() {
    if (attachmentDao != null) {
      return attachmentDao;
    } else {
      synchronized(this) {
        if(attachmentDao == null) {
          attachmentDao = new AttachmentDaoImpl(this);
        }
        return attachmentDao;
      }
    }
  }

  // AuthorDaoImpl is constructed with this database, so its queries run through this object's open
  // helper and share its transactions.
  @Override
  public AuthorDao getAuthorDao() {
    if (authorDao != null) {
      return authorDao;
    } else {
      synchronized(this) {
        if(authorDao == null) {
          authorDao = new AuthorDaoImpl(this);
        }
        return authorDao;
      }
    }
  }

  // Every caller receives the same ContactDaoImpl instance; this class never replaces it once it
  // is set.
  @Override
  public ContactDao getContactDao() {
    if (contactDao != null) {
      return contactDao;
    } else {
      synchronized(this) {
        if(contactDao == null) {
          contactDao = new ContactDaoImpl(this);
        }
        return contactDao;
      }
    }
  }

  // The field is assigned inside the lock, and the volatile write publishes the finished
  // ContactMethodDaoImpl to threads that take the unlocked path.
  @Override
  public ContactMethodDao getContactMethodDao() {
    if (contactMethodDao != null) {
      return contactMethodDao;
    } else {
      synchronized(this) {
        if(contactMethodDao == null) {
          contactMethodDao = new ContactMethodDaoImpl(this);
        }
        return contactMethodDao;
      }
    }
  }

  // DocumentDaoImpl is created only on first request, so nothing is built for a DAO the app never
  // asks for.
  @Override
  public DocumentDao getDocumentDao() {
    if (documentDao != null) {
      return documentDao;
    } else {
      synchronized(this) {
        if(documentDao == null) {
          documentDao = new DocumentDaoImpl(this);
        }
        return documentDao;
      }
    }
  }

  // Returning from inside the synchronized block reads the field while the lock is still held, so
  // a caller never gets null after a successful construction.
  @Override
  public FeatureDbDao getFeatureDbDao() {
    if (featureDbDao != null) {
      return featureDbDao;
    } else {
      synchronized(this) {
        if(featureDbDao == null) {
          featureDbDao = new FeatureDbDaoImpl(this);
        }
        return featureDbDao;
      }
    }
  }

  // GeofenceDaoImpl is built once and cached in geofenceDao. It lives in a different package from
  // GeofenceNotificationDaoImpl, but it is cached the same way.
  @Override
  public GeofenceDao getGeofenceDao() {
    if (geofenceDao != null) {
      return geofenceDao;
    } else {
      synchronized(this) {
        if(geofenceDao == null) {
          geofenceDao = new GeofenceDaoImpl(this);
        }
        return geofenceDao;
      }
    }
  }

  // GeofenceNotificationDaoImpl, from the push package, is built lazily under the shared lock. Its
  // table's NO ACTION key affects how visits can be deleted.
  @Override
  public GeofenceNotificationDao getGeofenceNotificationDao() {
    if (geofenceNotificationDao != null) {
      return geofenceNotificationDao;
    } else {
      synchronized(this) {
        if(geofenceNotificationDao == null) {
          geofenceNotificationDao = new GeofenceNotificationDaoImpl(this);
        }
        return geofenceNotificationDao;
      }
    }
  }

  // The declared type is the HistoricalAddressDao interface, while the instance built is a
  // HistoricalAddressRoomDao, the same class getRequiredTypeConverters consults for this
  // interface.
  @Override
  public HistoricalAddressDao getHistoricalAddressDao() {
    if (historicalAddressDao != null) {
      return historicalAddressDao;
    } else {
      synchronized(this) {
        if(historicalAddressDao == null) {
          historicalAddressDao = new HistoricalAddressRoomDao(this);
        }
        return historicalAddressDao;
      }
    }
  }

  // Builds HistoricalContactMethodRoomDao, whose converter classes are registered in the map under
  // HistoricalContactMethodDao.
  @Override
  public HistoricalContactMethodDao getHistoricalContactMethodDao() {
    if (historicalContactMethodDao != null) {
      return historicalContactMethodDao;
    } else {
      synchronized(this) {
        if(historicalContactMethodDao == null) {
          historicalContactMethodDao = new HistoricalContactMethodRoomDao(this);
        }
        return historicalContactMethodDao;
      }
    }
  }

  // HistoricalContactRoomDao is built once under the database lock and then returned on every call
  // without locking.
  @Override
  public HistoricalContactDao getHistoricalContactDao() {
    if (historicalContactDao != null) {
      return historicalContactDao;
    } else {
      synchronized(this) {
        if(historicalContactDao == null) {
          historicalContactDao = new HistoricalContactRoomDao(this);
        }
        return historicalContactDao;
      }
    }
  }

  // The implementation behind HistoricalAppointmentDao is HistoricalAppointmentDao2, the same
  // class whose converters the map registers.
  @Override
  public HistoricalAppointmentDao getHistoricalAppointmentDao() {
    if (historicalAppointmentDao != null) {
      return historicalAppointmentDao;
    } else {
      synchronized(this) {
        if(historicalAppointmentDao == null) {
          historicalAppointmentDao = new HistoricalAppointmentDao2(this);
        }
        return historicalAppointmentDao;
      }
    }
  }

  // Here the interface is HistoricalAppointmentTimeWindowRepository and the class built is
  // HistoricalAppointmentTimeWindowDao; callers only ever see the repository type.
  @Override
  public HistoricalAppointmentTimeWindowRepository getHistoricalAppointmentTimeWindowRepository() {
    if (historicalAppointmentTimeWindowRepository != null) {
      return historicalAppointmentTimeWindowRepository;
    } else {
      synchronized(this) {
        if(historicalAppointmentTimeWindowRepository == null) {
          historicalAppointmentTimeWindowRepository = new HistoricalAppointmentTimeWindowDao(this);
        }
        return historicalAppointmentTimeWindowRepository;
      }
    }
  }

  // LastSeenAttachmentDaoImpl is built on the first call. If two threads race, the one that enters
  // the lock second finds the field set and returns the same instance.
  @Override
  public LastSeenAttachmentDao getLastSeenAttachmentDao() {
    if (lastSeenAttachmentDao != null) {
      return lastSeenAttachmentDao;
    } else {
      synchronized(this) {
        if(lastSeenAttachmentDao == null) {
          lastSeenAttachmentDao = new LastSeenAttachmentDaoImpl(this);
        }
        return lastSeenAttachmentDao;
      }
    }
  }

  // Once set, noteDao is never reset by this class, not even by clearAllTables, which removes rows
  // but keeps every DAO.
  @Override
  public NoteDao getNoteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  // PhotoDaoImpl is cached in photoDao; a constructor exception leaves the field null, so the next
  // call retries.
  @Override
  public PhotoDao getPhotoDao() {
    if (photoDao != null) {
      return photoDao;
    } else {
      synchronized(this) {
        if(photoDao == null) {
          photoDao = new PhotoDaoImpl(this);
        }
        return photoDao;
      }
    }
  }

  // RsaRoomDaoImpl is built lazily; its converter list is the one taken from getEmptyClasses in
  // the map above.
  @Override
  public RsaRoomDao getRsaRoomDao() {
    if (rsaRoomDao != null) {
      return rsaRoomDao;
    } else {
      synchronized(this) {
        if(rsaRoomDao == null) {
          rsaRoomDao = new RsaRoomDaoImpl(this);
        }
        return rsaRoomDao;
      }
    }
  }

  // ScheduledTimeWindowDaoImpl is created once per database object and shared by every caller.
  @Override
  public ScheduledTimeWindowDao getScheduledTimeWindowDao() {
    if (scheduledTimeWindowDao != null) {
      return scheduledTimeWindowDao;
    } else {
      synchronized(this) {
        if(scheduledTimeWindowDao == null) {
          scheduledTimeWindowDao = new ScheduledTimeWindowDaoImpl(this);
        }
        return scheduledTimeWindowDao;
      }
    }
  }

  // SignatureDaoImpl follows the same pattern. The unlocked check keeps repeated calls cheap once
  // the instance exists.
  @Override
  public SignatureDao getSignatureDao() {
    if (signatureDao != null) {
      return signatureDao;
    } else {
      synchronized(this) {
        if(signatureDao == null) {
          signatureDao = new SignatureDaoImpl(this);
        }
        return signatureDao;
      }
    }
  }

  // TechnicianDaoImpl is constructed with this database on first use and returned unchanged
  // afterwards.
  @Override
  public TechnicianDao getTechnicianDao() {
    if (technicianDao != null) {
      return technicianDao;
    } else {
      synchronized(this) {
        if(technicianDao == null) {
          technicianDao = new TechnicianDaoImpl(this);
        }
        return technicianDao;
      }
    }
  }

  // UserInfoDaoImpl is built under the shared monitor; a thread that waited on the lock sees the
  // stored instance through the second null check.
  @Override
  public UserInfoDao getUserInfoDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          userInfoDao = new UserInfoDaoImpl(this);
        }
        return userInfoDao;
      }
    }
  }

  @Override
  public ObdaBexDao getObdaBexDao() {
    // Returns the single ObdaBexDao for this database, built on first call.
    if (obdaBexDao != null) {
      return obdaBexDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops a thread that waited on the monitor from
        // replacing an instance that another thread has just stored.
        if(obdaBexDao == null) {
          obdaBexDao = new ObdaBexDaoImpl(this);
        }
        return obdaBexDao;
      }
    }
  }

  // VehicleInfoDaoImpl is built once; before that first call the field is null and nothing about
  // this DAO exists.
  @Override
  public VehicleInfoDao getVehicleInfoDao() {
    if (vehicleInfoDao != null) {
      return vehicleInfoDao;
    } else {
      synchronized(this) {
        if(vehicleInfoDao == null) {
          vehicleInfoDao = new VehicleInfoDaoImpl(this);
        }
        return vehicleInfoDao;
      }
    }
  }

  // VisitDaoImpl is created lazily with the same locking as every other accessor, so at most one
  // instance exists per database object when accessed through this getter.
  @Override
  public VisitDao getVisitDao() {
    if (visitDao != null) {
      return visitDao;
    } else {
      synchronized(this) {
        if(visitDao == null) {
          visitDao = new VisitDaoImpl(this);
        }
        return visitDao;
      }
    }
  }
}
