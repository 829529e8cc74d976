package app.di

import androidx.room.Room
import app.database.migrations.DatabaseMigrations
import com.telmera.fsdapp.framework.db.FsdDatabase
import datastore.DataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The file name of the local database. */
const val DATABASE_NAME = "fsd_database"

/**
 * The local database: FsdDatabase (schema 29, FsdDatabase_Impl) built once on the application
 * context under DATABASE_NAME, with the migrations from older versions, and each of its DAOs.
 */
val databaseModule: Module = module {
    single {
        Room.databaseBuilder(androidContext(), FsdDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                DatabaseMigrations.migration1To2,
                DatabaseMigrations.migration2To3,
                DatabaseMigrations.migration3To4,
                DatabaseMigrations.migration4To5,
                DatabaseMigrations.migration5To6,
                DatabaseMigrations.migration6To7,
                DatabaseMigrations.migration7To8,
                DatabaseMigrations.migration8To9,
                DatabaseMigrations.migration9To10,
                DatabaseMigrations.migration10To11,
                DatabaseMigrations.migration11To12,
                DatabaseMigrations.migration12To13,
                DatabaseMigrations.migration13To14,
                DatabaseMigrations.migration14To15,
                DatabaseMigrations.migration15To16,
                DatabaseMigrations.migration16To17,
                DatabaseMigrations.migration17To18,
                DatabaseMigrations.migration18To19,
                DatabaseMigrations.migration19To20,
                DatabaseMigrations.migration20To21,
                DatabaseMigrations.migration21To22,
                DatabaseMigrations.migration22To23,
                DatabaseMigrations.migration23To24,
                DatabaseMigrations.migration24To25,
                DatabaseMigrations.migration25To26,
                DatabaseMigrations.migration26To27,
                DatabaseMigrations.migration27To28,
                DatabaseMigrations.migration28To29
            )
            .build()
    }
    single<DataStore> { get<FsdDatabase>() }
    single { get<FsdDatabase>().addressDao }
    single { get<FsdDatabase>().attachmentDao }
    single { get<FsdDatabase>().authorDao }
    single { get<FsdDatabase>().contactMethodDao }
    single { get<FsdDatabase>().contactDao }
    single { get<FsdDatabase>().documentDao }
    single { get<FsdDatabase>().featureDbDao }
    single { get<FsdDatabase>().geofenceDao }
    single { get<FsdDatabase>().geofenceNotificationDao }
    single { get<FsdDatabase>().historicalAddressDao }
    single { get<FsdDatabase>().historicalAppointmentDao }
    single { get<FsdDatabase>().historicalAppointmentTimeWindowRepository }
    single { get<FsdDatabase>().historicalContactDao }
    single { get<FsdDatabase>().historicalContactMethodDao }
    single { get<FsdDatabase>().lastSeenAttachmentDao }
    single { get<FsdDatabase>().noteDao }
    single { get<FsdDatabase>().photoDao }
    single { get<FsdDatabase>().rsaRoomDao }
    single { get<FsdDatabase>().scheduledTimeWindowDao }
    single { get<FsdDatabase>().signatureDao }
    single { get<FsdDatabase>().technicianDao }
    single { get<FsdDatabase>().userInfoDao }
    single { get<FsdDatabase>().obdaBexDao }
    single { get<FsdDatabase>().vehicleInfoDao }
    single { get<FsdDatabase>().visitDao }
}
