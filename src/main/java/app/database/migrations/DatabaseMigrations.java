/*
 * Defines Room schema migrations that upgrade the app's SQLite database one step at a time. Each
 * static field moves exactly one version forward, from 1 up to 29, and each has a matching static
 * getter that returns the same instance. Once the migrations are registered with Room, it runs the
 * consecutive ones in order from the stored version to the target, so each migrate body can assume
 * the exact schema the previous step left. Most steps add columns or tables. Where a column's
 * type, nullability or key must change, a step renames the old table, creates the new definition,
 * copies the rows across and drops the old table.
 */
package app.database.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema migrations between consecutive database versions.
 */
public final class DatabaseMigrations {
    /**
     * Adds technician storage: a new technician table and a technicianIds column on visits.
     * Existing visit rows receive the column's declared default because the column is NOT NULL.
     */
    public static final androidx.room.migration.Migration migration1To2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets the statement succeed even when the table is already present, so
            // the creation itself does not fail on a rerun.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TechnicianDbModel` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `initials` TEXT NOT NULL, `mobile_number` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("ALTER TABLE `VisitDbModel` ADD `technicianIds` TEXT DEFAULT \"\" NOT NULL");
        }
    };
    /**
     * Creates attachment storage with integer attachment ids. Photos and authors belong to an
     * attachment through attachmentId, and ON DELETE CASCADE removes them with their attachment
     * whenever foreign key enforcement is on.
     */
    public static final androidx.room.migration.Migration migration2To3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS AttachmentDbModel (`id` INTEGER NOT NULL, `job_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `note` TEXT, `createdWhen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // `order` is back-quoted because ORDER is an SQL keyword, and every later statement
            // that names this column quotes it the same way.
            database.execSQL("CREATE TABLE IF NOT EXISTS PhotoDbModel (`attachmentId` INTEGER NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `fullsizeUrl` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS AuthorDbModel (`attachmentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initials` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    /**
     * Links visits to appointments and jobs by adding two NOT NULL text columns; existing visits
     * get the declared default in both.
     */
    public static final androidx.room.migration.Migration migration3To4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `VisitDbModel` ADD `appointmentId` TEXT DEFAULT \"\" NOT NULL");
            database.execSQL("ALTER TABLE `VisitDbModel` ADD `jobId` TEXT DEFAULT \"\" NOT NULL");
        }
    };
    /**
     * Switches attachment ids from INTEGER to TEXT, rebuilding the attachment table and the
     * attachmentId columns of its photo and author children so that parent and child key types
     * match.
     */
    public static final androidx.room.migration.Migration migration4To5 = new androidx.room.migration.Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Foreign key enforcement is switched off before the rebuild and back on only after
            // COMMIT, so rows copied into the new child tables are not checked against the
            // attachment table while it is itself being replaced.
            database.execSQL("PRAGMA foreign_keys=off");
            database.execSQL("BEGIN TRANSACTION");
            // The two child tables are rebuilt before their parent. All three helpers follow the
            // same rename, create, copy, drop sequence inside the one transaction.
            recreatePhotoTable(database);
            recreateAuthorTable(database);
            recreateAttachmentTable(database);
            database.execSQL("COMMIT");
            database.execSQL("PRAGMA foreign_keys=on");
        }

        // Column types can't be altered in place, so each table is copied into a new definition.
        public final void recreateAttachmentTable(SupportSQLiteDatabase database) {
            // Renaming frees the original name so the new definition can take it; the old rows
            // stay readable as _AttachmentDbModel_old until the final DROP.
            database.execSQL("ALTER TABLE `AttachmentDbModel` RENAME TO `_AttachmentDbModel_old`");
            database.execSQL("CREATE TABLE `AttachmentDbModel` (`id` TEXT NOT NULL, `job_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `note` TEXT, `createdWhen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // SELECT * copies by column position, so the new definition must list the same six
            // columns in the same order as the old one. An integer id such as 42 is stored as the
            // text '42' because the new column has TEXT affinity.
            database.execSQL("INSERT INTO `AttachmentDbModel` SELECT * FROM `_AttachmentDbModel_old`");
            database.execSQL("DROP TABLE `_AttachmentDbModel_old`");
        }

        // Rebuilds the author table with a TEXT attachmentId that matches the now text-keyed
        // attachment id; the author's own integer id is unchanged.
        public final void recreateAuthorTable(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `AuthorDbModel` RENAME TO `_AuthorDbModel_old`");
            database.execSQL("CREATE TABLE `AuthorDbModel` (`attachmentId` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initials` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Positional copy again: the four columns match the old author table one for one, and
            // integer attachmentId values become text through TEXT affinity.
            database.execSQL("INSERT INTO `AuthorDbModel` SELECT * FROM `_AuthorDbModel_old`");
            database.execSQL("DROP TABLE `_AuthorDbModel_old`");
        }

        // Rebuilds the photo table with a TEXT attachmentId and makes thumbnailUrl, fullsizeUrl
        // and order nullable, then adds two path columns.
        public final void recreatePhotoTable(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `PhotoDbModel` RENAME TO `_PhotoDbModel_old`");
            database.execSQL("CREATE TABLE `PhotoDbModel` (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `order` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // The copy runs before the two path columns are added, while the old and new tables
            // both have five columns, so SELECT * lines up. Adding the paths first would give six
            // target columns for five source values, and the INSERT would fail.
            database.execSQL("INSERT INTO `PhotoDbModel` SELECT * FROM `_PhotoDbModel_old`");
            // Rows copied above get the declared default in both path columns. The columns are
            // nullable, so later rows may leave them null.
            database.execSQL("ALTER TABLE `PhotoDbModel` ADD `thumbnailPath` TEXT DEFAULT \"\"");
            database.execSQL("ALTER TABLE `PhotoDbModel` ADD `fullsizePath` TEXT DEFAULT \"\"");
            database.execSQL("DROP TABLE `_PhotoDbModel_old`");
        }
    };
    /**
     * Adds a job sequence number to visits; existing rows take the declared default.
     */
    public static final androidx.room.migration.Migration migration5To6 = new androidx.room.migration.Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `VisitDbModel` ADD `jobSequenceNumber` INTEGER DEFAULT \"\" NOT NULL");
        }
    };
    /**
     * Moves the author link from the author table to the attachment. Attachments gain authorId and
     * synced columns, and the author table is rebuilt without its attachmentId column and foreign
     * key.
     */
    public static final androidx.room.migration.Migration migration6To7 = new androidx.room.migration.Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("PRAGMA foreign_keys=off");
            database.execSQL("BEGIN TRANSACTION");
            // Existing attachments get authorId 0 and synced 0, since NOT NULL columns need a
            // value for rows already present.
            database.execSQL("ALTER TABLE `AttachmentDbModel` ADD `authorId` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `AttachmentDbModel` ADD `synced` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `AuthorDbModel` RENAME TO `_AuthorDbModel_old`");
            database.execSQL("CREATE TABLE `AuthorDbModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initials` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The explicit column list drops attachmentId from each author row. Because id was the
            // old primary key, no duplicate ids can reach the new key.
            database.execSQL("INSERT INTO `AuthorDbModel` SELECT id, name, initials FROM `_AuthorDbModel_old`");
            database.execSQL("DROP TABLE `_AuthorDbModel_old`");
            database.execSQL("COMMIT");
            database.execSQL("PRAGMA foreign_keys=on");
        }
    };
    /**
     * Creates a separate NoteDbModel table keyed by text id, and removes the note column from
     * attachments by rebuilding that table without it.
     */
    public static final androidx.room.migration.Migration migration7To8 = new androidx.room.migration.Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("PRAGMA foreign_keys=off");
            database.execSQL("BEGIN TRANSACTION");
            // NoteDbModel is created before the attachment table is renamed, so its foreign key
            // names AttachmentDbModel, the name the rebuilt table takes.
            createNoteTable(database);
            database.execSQL("ALTER TABLE `AttachmentDbModel` RENAME TO `_AttachmentDbModel_old`");
            database.execSQL("CREATE TABLE `AttachmentDbModel` (`id` TEXT NOT NULL, `job_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `createdWhen` INTEGER NOT NULL, `authorId` INTEGER NOT NULL DEFAULT 0, `synced` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            // The named column list leaves out note, so that column disappears with the old table.
            // This step only creates NoteDbModel empty and copies no note values into it.
            database.execSQL("INSERT INTO `AttachmentDbModel`(`id`, `job_id`, `visit_id`, `appointmentId`, `createdWhen`, `authorId`, `synced`)SELECT `id`, `job_id`, `visit_id`, `appointmentId`, `createdWhen`, `authorId`, `synced` FROM `_AttachmentDbModel_old`");
            database.execSQL("DROP TABLE `_AttachmentDbModel_old`");
            database.execSQL("COMMIT");
            database.execSQL("PRAGMA foreign_keys=on");
        }

        // Each note belongs to one attachment and follows it on update and delete through the
        // cascade.
        public final void createNoteTable(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS NoteDbModel (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    /**
     * Drops thumbnailPath and fullsizePath from photos by rebuilding the table with the five
     * columns it had before version 5 added them.
     */
    public static final androidx.room.migration.Migration migration8To9 = new androidx.room.migration.Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("PRAGMA foreign_keys=off");
            database.execSQL("BEGIN TRANSACTION");
            database.execSQL("ALTER TABLE `PhotoDbModel` RENAME TO `_PhotoDbModel_old`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PhotoDbModel` (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `order` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Only the five listed columns are copied, so the two path columns and their values go
            // away with the old table.
            database.execSQL("INSERT INTO `PhotoDbModel`(`attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order`) SELECT `attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order` FROM _PhotoDbModel_old");
            database.execSQL("DROP TABLE `_PhotoDbModel_old`");
            database.execSQL("COMMIT");
            database.execSQL("PRAGMA foreign_keys=on");
        }
    };
    /**
     * Adds a per-photo synced flag; all existing photos start at 0.
     */
    public static final androidx.room.migration.Migration migration9To10 = new androidx.room.migration.Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `PhotoDbModel` ADD `synced` INTEGER NOT NULL DEFAULT 0");
        }
    };
    /**
     * Creates signature storage shaped like photos but without order, attached to an attachment
     * with cascading update and delete.
     */
    public static final androidx.room.migration.Migration migration10To11 = new androidx.room.migration.Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `SignatureDbModel` (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    /**
     * Adds a nullable contact name to signatures; existing rows get null.
     */
    public static final androidx.room.migration.Migration migration11To12 = new androidx.room.migration.Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `SignatureDbModel` ADD `contactName` TEXT");
        }
    };
    /**
     * Adds contactId to contacts and writes one fixed lastUpdated value into every visit row.
     */
    public static final androidx.room.migration.Migration migration12To13 = new androidx.room.migration.Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // NOT NULL with a default lets the column be added to a table that already holds rows.
            database.execSQL("ALTER TABLE `ContactDbModel` ADD `contactId` TEXT NOT NULL DEFAULT \"\"");
            updateVisitLastUpdated(database);
        }

        public final void updateVisitLastUpdated(SupportSQLiteDatabase database) {
            // There is no WHERE clause, so every visit row gets the same constant whatever its
            // current lastUpdated.
            database.execSQL("UPDATE  `VisitDbModel` SET `lastUpdated` = 1000000000");
        }
    };
    /**
     * Adds a nullable contactId to signatures; existing rows get null.
     */
    public static final androidx.room.migration.Migration migration13To14 = new androidx.room.migration.Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `SignatureDbModel` ADD `contactId` TEXT");
        }
    };
    /**
     * Adds accountId to user info, and existing rows get -1.
     */
    public static final androidx.room.migration.Migration migration14To15 = new androidx.room.migration.Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `UserInfoDbModel` ADD `accountId` INTEGER NOT NULL DEFAULT -1");
        }
    };
    /**
     * Gives photos and signatures an auto-incrementing integer localId as primary key. The text id
     * loses its primary-key role but keeps uniqueness through a unique index created afterwards.
     */
    public static final androidx.room.migration.Migration migration15To16 = new androidx.room.migration.Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("PRAGMA foreign_keys=off");
            database.execSQL("BEGIN TRANSACTION");
            // Both tables are renamed before either new one is created. Both old copies are
            // dropped only after the data and the indexes are in place.
            database.execSQL("ALTER TABLE `PhotoDbModel` RENAME TO `_PhotoDbModel_old`");
            database.execSQL("ALTER TABLE `SignatureDbModel` RENAME TO `_SignatureDbModel_old`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PhotoDbModel` (`attachmentId` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `order` INTEGER, `synced` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // localId is left out of the column list, so SQLite assigns each copied row a new
            // value: the first copied row gets 1, the next 2, and so on.
            database.execSQL("INSERT INTO `PhotoDbModel`(`attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order`, `synced`) SELECT `attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order`, `synced` FROM _PhotoDbModel_old");
            database.execSQL("CREATE TABLE IF NOT EXISTS `SignatureDbModel` (`attachmentId` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `contactName` TEXT, `contactId` TEXT, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("INSERT INTO `SignatureDbModel`(`attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `contactName`, `contactId`) SELECT `attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `contactName`, `contactId` FROM _SignatureDbModel_old");
            // The unique indexes are built after the copies. Because id was the primary key of the
            // old tables, the copied rows cannot hold duplicate ids, so building the index does
            // not fail on existing data. Later inserts that reuse an existing id are rejected by
            // the index.
            database.execSQL("CREATE UNIQUE INDEX index_PhotoDbModel_id ON `PhotoDbModel` (id)");
            database.execSQL("CREATE UNIQUE INDEX index_SignatureDbModel_id ON `SignatureDbModel` (id)");
            database.execSQL("DROP TABLE `_PhotoDbModel_old`");
            database.execSQL("DROP TABLE `_SignatureDbModel_old`");
            database.execSQL("COMMIT");
            database.execSQL("PRAGMA foreign_keys=on");
        }
    };
    /**
     * Adds a table keyed by job id that holds one attachmentDate per job, with the date stored as
     * text.
     */
    public static final androidx.room.migration.Migration migration16To17 = new androidx.room.migration.Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `LastSeenAttachmentForJobDbModel` (`jobId` TEXT NOT NULL, `attachmentDate` TEXT NOT NULL, PRIMARY KEY(`jobId`))");
        }
    };
    /**
     * Adds an isDriver flag to user info, defaulting to 0, and creates RsaInfoDbModel with every
     * column required.
     */
    public static final androidx.room.migration.Migration migration17To18 = new androidx.room.migration.Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `UserInfoDbModel` ADD `isDriver` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("CREATE TABLE IF NOT EXISTS RsaInfoDbModel (`id` INTEGER NOT NULL, `rsaEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `hasVehicleAssigned` INTEGER NOT NULL, `vin` TEXT NOT NULL, `providerPhoneNumber` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };
    /**
     * Creates geofence storage with a text id and REAL latitude and longitude.
     */
    public static final androidx.room.migration.Migration migration18To19 = new androidx.room.migration.Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceInfoDbModel` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        }
    };
    /**
     * Makes vin nullable in RsaInfoDbModel by building a temporary table, copying the rows,
     * dropping the original and renaming the temporary table into its place.
     */
    public static final androidx.room.migration.Migration migration19To20 = new androidx.room.migration.Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This step creates the new table under a temporary name and renames it last, the
            // reverse of the rename-first pattern used above. No table in these statements
            // references RsaInfoDbModel by foreign key.
            database.execSQL("CREATE TABLE IF NOT EXISTS RsaInfoDbModelTemp (`id` INTEGER NOT NULL, `rsaEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `hasVehicleAssigned` INTEGER NOT NULL, `vin` TEXT, `providerPhoneNumber` TEXT NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("INSERT INTO RsaInfoDbModelTemp (id, rsaEnabled, isActivated, hasVehicleAssigned, vin, providerPhoneNumber) SELECT id, rsaEnabled, isActivated, hasVehicleAssigned, vin, providerPhoneNumber FROM RsaInfoDbModel ");
            database.execSQL("DROP TABLE RsaInfoDbModel");
            // Between the DROP and this rename no table named RsaInfoDbModel exists, so the two
            // statements must stay in this order and both must run.
            database.execSQL("ALTER TABLE RsaInfoDbModelTemp RENAME TO RsaInfoDbModel");
        }
    };
    /**
     * Creates document storage with the same localId key plus unique id layout that photos and
     * signatures got at version 16.
     */
    public static final androidx.room.migration.Migration migration20To21 = new androidx.room.migration.Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `DocumentDbModel` (`attachmentId` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `documentUrl` TEXT NOT NULL, `fileName` TEXT, `order` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // The unique index allows at most one row per document id.
            database.execSQL("CREATE UNIQUE INDEX index_DocumentDbModel_id ON `DocumentDbModel` (id)");
        }
    };
    /**
     * Creates a feature table with an auto-incrementing id, a required name and an enabled value
     * stored as an integer.
     */
    public static final androidx.room.migration.Migration migration21To22 = new androidx.room.migration.Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS FeatureDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `featureName` TEXT NOT NULL,`enabled` INTEGER NOT NULL)");
        }
    };
    /**
     * Creates ObdaBexInfoDbModel with integer id and vehicleId and a nullable vehicleName.
     */
    public static final androidx.room.migration.Migration migration22To23 = new androidx.room.migration.Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS ObdaBexInfoDbModel (`id` INTEGER NOT NULL, `vehicleId` INTEGER NOT NULL, `vehicleName` TEXT, PRIMARY KEY(`id`))");
        }
    };
    /**
     * Creates a vehicle table with an integer id and a required name.
     */
    public static final androidx.room.migration.Migration migration23To24 = new androidx.room.migration.Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS VehicleInfoDbModel (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };
    /**
     * Adds a nullable vehicleName to RsaInfoDbModel; existing rows get null.
     */
    public static final androidx.room.migration.Migration migration24To25 = new androidx.room.migration.Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `RsaInfoDbModel` ADD `vehicleName` TEXT");
        }
    };
    /**
     * Creates five historical appointment tables: one parent keyed by appointmentId, plus children
     * for the address, contacts, contact methods and scheduled window.
     */
    public static final androidx.room.migration.Migration migration25To26 = new androidx.room.migration.Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS HistoricalAppointmentDbModel (`appointmentId` TEXT NOT NULL PRIMARY KEY, `jobType` TEXT NOT NULL , `description` TEXT , `technicianIds` TEXT NOT NULL, `jobId` TEXT NOT NULL , `jobSequenceNumber` INTEGER NOT NULL , `startTime` INTEGER )");
            // The address and scheduled-window tables use appointmentId as both primary and
            // foreign key, so each appointment has at most one of each. Contacts use their own id,
            // so an appointment can have many.
            database.execSQL("CREATE TABLE IF NOT EXISTS HistoricalAppointmentAddressDbModel (`appointmentId` TEXT NOT NULL, `siteId` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`appointmentId`), FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS HistoricalAppointmentContactDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT NOT NULL, `primaryContact` INTEGER NOT NULL, `name` TEXT NOT NULL, `companyName` TEXT, `appointmentId` TEXT NOT NULL, FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Contact methods reference a contact's integer id, two levels below the appointment.
            // When foreign keys are enforced, deleting an appointment cascades to its contacts and
            // from them to their methods.
            database.execSQL("CREATE TABLE IF NOT EXISTS HistoricalAppointmentContactMethodDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `HistoricalAppointmentContactDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS HistoricalAppointmentScheduledTimeWindowDbModel (`appointmentId` TEXT NOT NULL PRIMARY KEY, `scheduledStartTime` INTEGER NOT NULL, `scheduledEndTime` INTEGER NOT NULL, FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    /**
     * Creates a geofence notification table tied to visits by visitId.
     */
    public static final androidx.room.migration.Migration migration26To27 = new androidx.room.migration.Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS GeofenceNotificationDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `visitId` TEXT NOT NULL, FOREIGN KEY (`visitId`) REFERENCES `VisitDbModel`(`id`) )");
            // The unique index on visitId allows at most one notification row per visit. The
            // foreign key above declares no ON DELETE or ON UPDATE action, unlike the attachment
            // children.
            database.execSQL("CREATE UNIQUE INDEX index_GeofenceNotificationDbModel_visitId ON `GeofenceNotificationDbModel` (visitId)");
        }
    };
    /**
     * Adds a text jobReference to visits and fills it from jobSequenceNumber.
     */
    public static final androidx.room.migration.Migration migration27To28 = new androidx.room.migration.Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("PRAGMA foreign_keys=off");
            database.execSQL("BEGIN TRANSACTION");
            database.execSQL("ALTER TABLE `VisitDbModel` ADD `jobReference` TEXT NOT NULL DEFAULT ''");
            // Assigning the integer to a TEXT column stores its text form through SQLite type
            // affinity: a sequence number 17 becomes '17'. With no WHERE clause this applies to
            // every visit row.
            database.execSQL("UPDATE  VisitDbModel SET jobReference = jobSequenceNumber");
            database.execSQL("COMMIT");
            database.execSQL("PRAGMA foreign_keys=on");
        }
    };
    /**
     * Makes the same jobReference change for historical appointments.
     */
    public static final androidx.room.migration.Migration migration28To29 = new androidx.room.migration.Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("PRAGMA foreign_keys=off");
            database.execSQL("BEGIN TRANSACTION");
            database.execSQL("ALTER TABLE `HistoricalAppointmentDbModel` ADD `jobReference` TEXT NOT NULL DEFAULT ''");
            // As for visits, each row's integer jobSequenceNumber is stored in jobReference as its
            // text form, for example 5 becomes '5'.
            database.execSQL("UPDATE  HistoricalAppointmentDbModel SET jobReference = jobSequenceNumber");
            database.execSQL("COMMIT");
            database.execSQL("PRAGMA foreign_keys=on");
        }
    };

    /**
     * Each getter returns the same static instance as its field, so registering either with Room
     * gives the identical object.
     */
    public static final androidx.room.migration.Migration getMigration1To2() {
        return migration1To2;
    }

    public static final androidx.room.migration.Migration getMigration2To3() {
        return migration2To3;
    }

    public static final androidx.room.migration.Migration getMigration3To4() {
        return migration3To4;
    }

    public static final androidx.room.migration.Migration getMigration4To5() {
        return migration4To5;
    }

    public static final androidx.room.migration.Migration getMigration5To6() {
        return migration5To6;
    }

    public static final androidx.room.migration.Migration getMigration6To7() {
        return migration6To7;
    }

    public static final androidx.room.migration.Migration getMigration7To8() {
        return migration7To8;
    }

    public static final androidx.room.migration.Migration getMigration8To9() {
        return migration8To9;
    }

    public static final androidx.room.migration.Migration getMigration9To10() {
        return migration9To10;
    }

    public static final androidx.room.migration.Migration getMigration10To11() {
        return migration10To11;
    }

    public static final androidx.room.migration.Migration getMigration11To12() {
        return migration11To12;
    }

    public static final androidx.room.migration.Migration getMigration12To13() {
        return migration12To13;
    }

    public static final androidx.room.migration.Migration getMigration13To14() {
        return migration13To14;
    }

    public static final androidx.room.migration.Migration getMigration14To15() {
        return migration14To15;
    }

    public static final androidx.room.migration.Migration getMigration15To16() {
        return migration15To16;
    }

    public static final androidx.room.migration.Migration getMigration16To17() {
        return migration16To17;
    }

    public static final androidx.room.migration.Migration getMigration17To18() {
        return migration17To18;
    }

    public static final androidx.room.migration.Migration getMigration18To19() {
        return migration18To19;
    }

    public static final androidx.room.migration.Migration getMigration19To20() {
        return migration19To20;
    }

    public static final androidx.room.migration.Migration getMigration20To21() {
        return migration20To21;
    }

    public static final androidx.room.migration.Migration getMigration21To22() {
        return migration21To22;
    }

    public static final androidx.room.migration.Migration getMigration22To23() {
        return migration22To23;
    }

    public static final androidx.room.migration.Migration getMigration23To24() {
        return migration23To24;
    }

    public static final androidx.room.migration.Migration getMigration24To25() {
        return migration24To25;
    }

    public static final androidx.room.migration.Migration getMigration25To26() {
        return migration25To26;
    }

    public static final androidx.room.migration.Migration getMigration26To27() {
        return migration26To27;
    }

    public static final androidx.room.migration.Migration getMigration27To28() {
        return migration27To28;
    }

    /**
     * This is the last step, so 29 is the highest version these migrations reach.
     */
    public static final androidx.room.migration.Migration getMigration28To29() {
        return migration28To29;
    }
}
