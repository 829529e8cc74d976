package app.database.migrations;

import s1.i_2;

/**
 * Schema migrations between consecutive database versions.
 */
public final class DatabaseMigrations {
    public static final p1.a_2 migration1To2 = new p1.a_2(1, 2) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS `TechnicianDbModel` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `initials` TEXT NOT NULL, `mobile_number` TEXT, PRIMARY KEY(`id`))");
            // NOT NULL on an added column needs a default. Every existing visit starts with an
            // empty `technicianIds`.
            database.W("ALTER TABLE `VisitDbModel` ADD `technicianIds` TEXT DEFAULT \"\" NOT NULL");
        }
    };
    public static final p1.a_2 migration2To3 = new p1.a_2(2, 3) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS AttachmentDbModel (`id` INTEGER NOT NULL, `job_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `note` TEXT, `createdWhen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.W("CREATE TABLE IF NOT EXISTS PhotoDbModel (`attachmentId` INTEGER NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `fullsizeUrl` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.W("CREATE TABLE IF NOT EXISTS AuthorDbModel (`attachmentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initials` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    public static final p1.a_2 migration3To4 = new p1.a_2(3, 4) {
        @Override
        public void a(i_2 database) {
            // Each added column is NOT NULL, so both carry a default that fills existing visits.
            database.W("ALTER TABLE `VisitDbModel` ADD `appointmentId` TEXT DEFAULT \"\" NOT NULL");
            database.W("ALTER TABLE `VisitDbModel` ADD `jobId` TEXT DEFAULT \"\" NOT NULL");
        }
    };
    public static final p1.a_2 migration4To5 = new p1.a_2(4, 5) {
        @Override
        public void a(i_2 database) {
            database.W("PRAGMA foreign_keys=off");
            database.W("BEGIN TRANSACTION");
            // Both child tables are rebuilt before AttachmentDbModel, so their TEXT `attachmentId`
            // is in place by the time the parent `id` becomes TEXT.
            recreatePhotoTable(database);
            recreateAuthorTable(database);
            recreateAttachmentTable(database);
            database.W("COMMIT");
            database.W("PRAGMA foreign_keys=on");
        }

        // Column types can't be altered in place, so each table is copied into a new definition.
        public final void recreateAttachmentTable(i_2 database) {
            // `id` goes from INTEGER to TEXT. Copied values take TEXT affinity, so an id of 5 is
            // stored as '5'. It still matches the child `attachmentId` columns because those are
            // also converted to TEXT in this migration.
            database.W("ALTER TABLE `AttachmentDbModel` RENAME TO `_AttachmentDbModel_old`");
            database.W("CREATE TABLE `AttachmentDbModel` (`id` TEXT NOT NULL, `job_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `note` TEXT, `createdWhen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // SELECT * copies by column position, so the new definition must keep exactly the old
            // column count and order.
            database.W("INSERT INTO `AttachmentDbModel` SELECT * FROM `_AttachmentDbModel_old`");
            database.W("DROP TABLE `_AttachmentDbModel_old`");
        }

        // `attachmentId` becomes TEXT to match the new TEXT `id` of AttachmentDbModel. Column
        // order is unchanged, so the positional SELECT * below still lines up.
        public final void recreateAuthorTable(i_2 database) {
            database.W("ALTER TABLE `AuthorDbModel` RENAME TO `_AuthorDbModel_old`");
            database.W("CREATE TABLE `AuthorDbModel` (`attachmentId` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initials` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.W("INSERT INTO `AuthorDbModel` SELECT * FROM `_AuthorDbModel_old`");
            database.W("DROP TABLE `_AuthorDbModel_old`");
        }

        // Besides switching `attachmentId` to TEXT, this drops NOT NULL from the URL and `order`
        // columns.
        public final void recreatePhotoTable(i_2 database) {
            database.W("ALTER TABLE `PhotoDbModel` RENAME TO `_PhotoDbModel_old`");
            database.W("CREATE TABLE `PhotoDbModel` (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `order` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // This runs before the two ADD statements below, while both tables still have the same
            // five columns. Adding the path columns first would make SELECT * supply five values
            // for seven columns.
            database.W("INSERT INTO `PhotoDbModel` SELECT * FROM `_PhotoDbModel_old`");
            // Existing rows get the column default, and no NOT NULL is declared, so these columns
            // may hold NULL later.
            database.W("ALTER TABLE `PhotoDbModel` ADD `thumbnailPath` TEXT DEFAULT \"\"");
            database.W("ALTER TABLE `PhotoDbModel` ADD `fullsizePath` TEXT DEFAULT \"\"");
            database.W("DROP TABLE `_PhotoDbModel_old`");
        }
    };
    public static final p1.a_2 migration5To6 = new p1.a_2(5, 6) {
        @Override
        public void a(i_2 database) {
            database.W("ALTER TABLE `VisitDbModel` ADD `jobSequenceNumber` INTEGER DEFAULT \"\" NOT NULL");
        }
    };
    public static final p1.a_2 migration6To7 = new p1.a_2(6, 7) {
        @Override
        public void a(i_2 database) {
            database.W("PRAGMA foreign_keys=off");
            database.W("BEGIN TRANSACTION");
            // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given.
            // Existing attachments get 0 for both `authorId` and `synced`.
            database.W("ALTER TABLE `AttachmentDbModel` ADD `authorId` INTEGER NOT NULL DEFAULT 0");
            database.W("ALTER TABLE `AttachmentDbModel` ADD `synced` INTEGER NOT NULL DEFAULT 0");
            database.W("ALTER TABLE `AuthorDbModel` RENAME TO `_AuthorDbModel_old`");
            database.W("CREATE TABLE `AuthorDbModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initials` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The explicit column list leaves out `attachmentId`, so authors are no longer tied to
            // an attachment. The link now comes from AttachmentDbModel.`authorId`.
            database.W("INSERT INTO `AuthorDbModel` SELECT id, name, initials FROM `_AuthorDbModel_old`");
            database.W("DROP TABLE `_AuthorDbModel_old`");
            database.W("COMMIT");
            database.W("PRAGMA foreign_keys=on");
        }
    };
    public static final p1.a_2 migration7To8 = new p1.a_2(7, 8) {
        @Override
        public void a(i_2 database) {
            // Enforcement stays off for the same reason as in migration4To5: dropping the old
            // attachment table must not cascade into PhotoDbModel, AuthorDbModel or NoteDbModel.
            database.W("PRAGMA foreign_keys=off");
            database.W("BEGIN TRANSACTION");
            createNoteTable(database);
            database.W("ALTER TABLE `AttachmentDbModel` RENAME TO `_AttachmentDbModel_old`");
            database.W("CREATE TABLE `AttachmentDbModel` (`id` TEXT NOT NULL, `job_id` TEXT NOT NULL, `visit_id` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `createdWhen` INTEGER NOT NULL, `authorId` INTEGER NOT NULL DEFAULT 0, `synced` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            // Only the listed columns are copied. `note` is not part of the new table, and its
            // values are not moved into NoteDbModel.
            database.W("INSERT INTO `AttachmentDbModel`(`id`, `job_id`, `visit_id`, `appointmentId`, `createdWhen`, `authorId`, `synced`)SELECT `id`, `job_id`, `visit_id`, `appointmentId`, `createdWhen`, `authorId`, `synced` FROM `_AttachmentDbModel_old`");
            database.W("DROP TABLE `_AttachmentDbModel_old`");
            database.W("COMMIT");
            database.W("PRAGMA foreign_keys=on");
        }

        public final void createNoteTable(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS NoteDbModel (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    public static final p1.a_2 migration8To9 = new p1.a_2(8, 9) {
        @Override
        public void a(i_2 database) {
            database.W("PRAGMA foreign_keys=off");
            database.W("BEGIN TRANSACTION");
            database.W("ALTER TABLE `PhotoDbModel` RENAME TO `_PhotoDbModel_old`");
            // The rename above frees the name, so IF NOT EXISTS always creates the table here.
            database.W("CREATE TABLE IF NOT EXISTS `PhotoDbModel` (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `order` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Only these five columns are carried over. `thumbnailPath` and `fullsizePath`, added
            // in migration4To5, are dropped.
            database.W("INSERT INTO `PhotoDbModel`(`attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order`) SELECT `attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order` FROM _PhotoDbModel_old");
            database.W("DROP TABLE `_PhotoDbModel_old`");
            database.W("COMMIT");
            database.W("PRAGMA foreign_keys=on");
        }
    };
    public static final p1.a_2 migration9To10 = new p1.a_2(9, 10) {
        @Override
        public void a(i_2 database) {
            database.W("ALTER TABLE `PhotoDbModel` ADD `synced` INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final p1.a_2 migration10To11 = new p1.a_2(10, 11) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS `SignatureDbModel` (`attachmentId` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    public static final p1.a_2 migration11To12 = new p1.a_2(11, 12) {
        @Override
        public void a(i_2 database) {
            database.W("ALTER TABLE `SignatureDbModel` ADD `contactName` TEXT");
        }
    };
    public static final p1.a_2 migration12To13 = new p1.a_2(12, 13) {
        @Override
        public void a(i_2 database) {
            // Existing contacts get an empty `contactId`, which the NOT NULL constraint requires
            // on ADD COLUMN.
            database.W("ALTER TABLE `ContactDbModel` ADD `contactId` TEXT NOT NULL DEFAULT \"\"");
            updateVisitLastUpdated(database);
        }

        public final void updateVisitLastUpdated(i_2 database) {
            // There is no WHERE clause, so every visit gets the same `lastUpdated` value.
            database.W("UPDATE  `VisitDbModel` SET `lastUpdated` = 1000000000");
        }
    };
    public static final p1.a_2 migration13To14 = new p1.a_2(13, 14) {
        @Override
        public void a(i_2 database) {
            database.W("ALTER TABLE `SignatureDbModel` ADD `contactId` TEXT");
        }
    };
    public static final p1.a_2 migration14To15 = new p1.a_2(14, 15) {
        @Override
        public void a(i_2 database) {
            // Existing users get -1 for `accountId`.
            database.W("ALTER TABLE `UserInfoDbModel` ADD `accountId` INTEGER NOT NULL DEFAULT -1");
        }
    };
    public static final p1.a_2 migration15To16 = new p1.a_2(15, 16) {
        @Override
        public void a(i_2 database) {
            database.W("PRAGMA foreign_keys=off");
            database.W("BEGIN TRANSACTION");
            database.W("ALTER TABLE `PhotoDbModel` RENAME TO `_PhotoDbModel_old`");
            database.W("ALTER TABLE `SignatureDbModel` RENAME TO `_SignatureDbModel_old`");
            // `localId` replaces `id` as the primary key. The INSERT below does not list it, so
            // existing rows are numbered in insert order; three photos get 1, 2 and 3.
            // AUTOINCREMENT keeps later ids above any used before.
            database.W("CREATE TABLE IF NOT EXISTS `PhotoDbModel` (`attachmentId` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `order` INTEGER, `synced` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.W("INSERT INTO `PhotoDbModel`(`attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order`, `synced`) SELECT `attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `order`, `synced` FROM _PhotoDbModel_old");
            database.W("CREATE TABLE IF NOT EXISTS `SignatureDbModel` (`attachmentId` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT, `fullsizeUrl` TEXT, `contactName` TEXT, `contactId` TEXT, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.W("INSERT INTO `SignatureDbModel`(`attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `contactName`, `contactId`) SELECT `attachmentId`, `id`, `thumbnailUrl`, `fullsizeUrl`, `contactName`, `contactId` FROM _SignatureDbModel_old");
            // `id` is no longer the primary key, so this unique index keeps it unique. The old
            // rows already had distinct ids as their key, so building it after the copy cannot
            // fail on duplicates.
            database.W("CREATE UNIQUE INDEX index_PhotoDbModel_id ON `PhotoDbModel` (id)");
            database.W("CREATE UNIQUE INDEX index_SignatureDbModel_id ON `SignatureDbModel` (id)");
            // The old tables are dropped only after both copies and both indexes exist. A failure
            // before COMMIT leaves the old tables in place.
            database.W("DROP TABLE `_PhotoDbModel_old`");
            database.W("DROP TABLE `_SignatureDbModel_old`");
            database.W("COMMIT");
            database.W("PRAGMA foreign_keys=on");
        }
    };
    public static final p1.a_2 migration16To17 = new p1.a_2(16, 17) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS `LastSeenAttachmentForJobDbModel` (`jobId` TEXT NOT NULL, `attachmentDate` TEXT NOT NULL, PRIMARY KEY(`jobId`))");
        }
    };
    public static final p1.a_2 migration17To18 = new p1.a_2(17, 18) {
        @Override
        public void a(i_2 database) {
            database.W("ALTER TABLE `UserInfoDbModel` ADD `isDriver` INTEGER NOT NULL DEFAULT 0");
            database.W("CREATE TABLE IF NOT EXISTS RsaInfoDbModel (`id` INTEGER NOT NULL, `rsaEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `hasVehicleAssigned` INTEGER NOT NULL, `vin` TEXT NOT NULL, `providerPhoneNumber` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };
    public static final p1.a_2 migration18To19 = new p1.a_2(18, 19) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS `GeofenceInfoDbModel` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        }
    };
    public static final p1.a_2 migration19To20 = new p1.a_2(19, 20) {
        @Override
        public void a(i_2 database) {
            // SQLite cannot drop NOT NULL from an existing column, so `vin` is made nullable by
            // copying into a new table. The old table is dropped before the rename because the
            // name must be free.
            database.W("CREATE TABLE IF NOT EXISTS RsaInfoDbModelTemp (`id` INTEGER NOT NULL, `rsaEnabled` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `hasVehicleAssigned` INTEGER NOT NULL, `vin` TEXT, `providerPhoneNumber` TEXT NOT NULL, PRIMARY KEY(`id`))");
            database.W("INSERT INTO RsaInfoDbModelTemp (id, rsaEnabled, isActivated, hasVehicleAssigned, vin, providerPhoneNumber) SELECT id, rsaEnabled, isActivated, hasVehicleAssigned, vin, providerPhoneNumber FROM RsaInfoDbModel ");
            database.W("DROP TABLE RsaInfoDbModel");
            database.W("ALTER TABLE RsaInfoDbModelTemp RENAME TO RsaInfoDbModel");
        }
    };
    public static final p1.a_2 migration20To21 = new p1.a_2(20, 21) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS `DocumentDbModel` (`attachmentId` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `documentUrl` TEXT NOT NULL, `fileName` TEXT, `order` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, FOREIGN KEY(`attachmentId`) REFERENCES `AttachmentDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // `localId` is the primary key, so this index keeps the server `id` unique, as
            // PhotoDbModel and SignatureDbModel do.
            database.W("CREATE UNIQUE INDEX index_DocumentDbModel_id ON `DocumentDbModel` (id)");
        }
    };
    public static final p1.a_2 migration21To22 = new p1.a_2(21, 22) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS FeatureDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `featureName` TEXT NOT NULL,`enabled` INTEGER NOT NULL)");
        }
    };
    public static final p1.a_2 migration22To23 = new p1.a_2(22, 23) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS ObdaBexInfoDbModel (`id` INTEGER NOT NULL, `vehicleId` INTEGER NOT NULL, `vehicleName` TEXT, PRIMARY KEY(`id`))");
        }
    };
    public static final p1.a_2 migration23To24 = new p1.a_2(23, 24) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS VehicleInfoDbModel (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };
    public static final p1.a_2 migration24To25 = new p1.a_2(24, 25) {
        @Override
        public void a(i_2 database) {
            database.W("ALTER TABLE `RsaInfoDbModel` ADD `vehicleName` TEXT");
        }
    };
    public static final p1.a_2 migration25To26 = new p1.a_2(25, 26) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS HistoricalAppointmentDbModel (`appointmentId` TEXT NOT NULL PRIMARY KEY, `jobType` TEXT NOT NULL , `description` TEXT , `technicianIds` TEXT NOT NULL, `jobId` TEXT NOT NULL , `jobSequenceNumber` INTEGER NOT NULL , `startTime` INTEGER )");
            database.W("CREATE TABLE IF NOT EXISTS HistoricalAppointmentAddressDbModel (`appointmentId` TEXT NOT NULL, `siteId` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`appointmentId`), FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.W("CREATE TABLE IF NOT EXISTS HistoricalAppointmentContactDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT NOT NULL, `primaryContact` INTEGER NOT NULL, `name` TEXT NOT NULL, `companyName` TEXT, `appointmentId` TEXT NOT NULL, FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.W("CREATE TABLE IF NOT EXISTS HistoricalAppointmentContactMethodDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `HistoricalAppointmentContactDbModel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.W("CREATE TABLE IF NOT EXISTS HistoricalAppointmentScheduledTimeWindowDbModel (`appointmentId` TEXT NOT NULL PRIMARY KEY, `scheduledStartTime` INTEGER NOT NULL, `scheduledEndTime` INTEGER NOT NULL, FOREIGN KEY(`appointmentId`) REFERENCES `HistoricalAppointmentDbModel`(`appointmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };
    public static final p1.a_2 migration26To27 = new p1.a_2(26, 27) {
        @Override
        public void a(i_2 database) {
            database.W("CREATE TABLE IF NOT EXISTS GeofenceNotificationDbModel (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `visitId` TEXT NOT NULL, FOREIGN KEY (`visitId`) REFERENCES `VisitDbModel`(`id`) )");
            // This unique index allows at most one notification per visit. The foreign key has no
            // ON DELETE action, so while enforcement is on, a visit that still has a notification
            // cannot be deleted.
            database.W("CREATE UNIQUE INDEX index_GeofenceNotificationDbModel_visitId ON `GeofenceNotificationDbModel` (visitId)");
        }
    };
    public static final p1.a_2 migration27To28 = new p1.a_2(27, 28) {
        @Override
        public void a(i_2 database) {
            database.W("PRAGMA foreign_keys=off");
            database.W("BEGIN TRANSACTION");
            // The '' default only fills existing rows long enough to satisfy NOT NULL. The UPDATE
            // below overwrites every row.
            database.W("ALTER TABLE `VisitDbModel` ADD `jobReference` TEXT NOT NULL DEFAULT ''");
            // The INTEGER sequence number is stored with TEXT affinity, so 42 becomes '42'.
            database.W("UPDATE  VisitDbModel SET jobReference = jobSequenceNumber");
            database.W("COMMIT");
            database.W("PRAGMA foreign_keys=on");
        }
    };
    public static final p1.a_2 migration28To29 = new p1.a_2(28, 29) {
        @Override
        public void a(i_2 database) {
            database.W("PRAGMA foreign_keys=off");
            database.W("BEGIN TRANSACTION");
            // This applies the same backfill as migration27To28 to the historical appointments, so
            // both tables carry `jobReference` in the same form.
            database.W("ALTER TABLE `HistoricalAppointmentDbModel` ADD `jobReference` TEXT NOT NULL DEFAULT ''");
            database.W("UPDATE  HistoricalAppointmentDbModel SET jobReference = jobSequenceNumber");
            database.W("COMMIT");
            database.W("PRAGMA foreign_keys=on");
        }
    };

    public static final p1.a_2 getMigration1To2() {
        return migration1To2;
    }

    public static final p1.a_2 getMigration2To3() {
        return migration2To3;
    }

    public static final p1.a_2 getMigration3To4() {
        return migration3To4;
    }

    public static final p1.a_2 getMigration4To5() {
        return migration4To5;
    }

    public static final p1.a_2 getMigration5To6() {
        return migration5To6;
    }

    public static final p1.a_2 getMigration6To7() {
        return migration6To7;
    }

    public static final p1.a_2 getMigration7To8() {
        return migration7To8;
    }

    public static final p1.a_2 getMigration8To9() {
        return migration8To9;
    }

    public static final p1.a_2 getMigration9To10() {
        return migration9To10;
    }

    public static final p1.a_2 getMigration10To11() {
        return migration10To11;
    }

    public static final p1.a_2 getMigration11To12() {
        return migration11To12;
    }

    public static final p1.a_2 getMigration12To13() {
        return migration12To13;
    }

    public static final p1.a_2 getMigration13To14() {
        return migration13To14;
    }

    public static final p1.a_2 getMigration14To15() {
        return migration14To15;
    }

    public static final p1.a_2 getMigration15To16() {
        return migration15To16;
    }

    public static final p1.a_2 getMigration16To17() {
        return migration16To17;
    }

    public static final p1.a_2 getMigration17To18() {
        return migration17To18;
    }

    public static final p1.a_2 getMigration18To19() {
        return migration18To19;
    }

    public static final p1.a_2 getMigration19To20() {
        return migration19To20;
    }

    public static final p1.a_2 getMigration20To21() {
        return migration20To21;
    }

    public static final p1.a_2 getMigration21To22() {
        return migration21To22;
    }

    public static final p1.a_2 getMigration22To23() {
        return migration22To23;
    }

    public static final p1.a_2 getMigration23To24() {
        return migration23To24;
    }

    public static final p1.a_2 getMigration24To25() {
        return migration24To25;
    }

    public static final p1.a_2 getMigration25To26() {
        return migration25To26;
    }

    public static final p1.a_2 getMigration26To27() {
        return migration26To27;
    }

    public static final p1.a_2 getMigration27To28() {
        return migration27To28;
    }

    public static final p1.a_2 getMigration28To29() {
        return migration28To29;
    }
}
