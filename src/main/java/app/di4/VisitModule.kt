package app.di4

import app.visits.VisitLocalDataSource
import app.visits.VisitLocalDataSourceImpl
import app.visits.VisitRemoteDataSource
import app.visits.VisitRepositoryImpl
import app.visits.VisitSyncScheduler
import app.visits.data.VisitCommandQueue
import app.visits.data.VisitRemoteService
import app.visits.data.VisitRepository
import app.visits.store.VisitStore
import app.visits2.VisitsDataRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The visits: VisitStore over the local database (VisitRepositoryImpl, VisitLocalDataSourceImpl
 * and the visit DAOs) and the server (VisitRemoteDataSource); a visit to download is queued for
 * SyncVisitWorker (VisitSyncScheduler). The acknowledgement parts are in di3/DetailsModule.
 */
val visitModule: Module = module {
    // Also asked for under its class (the notification use cases).
    factory { VisitsDataRepository(get(), get(), get(), get()) } bind VisitStore::class
    factory<VisitRepository> { VisitRepositoryImpl(get()) }
    // One for the app: its lock keeps a visit's multi-table save and a read of it apart.
    single<VisitLocalDataSource> { VisitLocalDataSourceImpl(get(), get(), get(), get(), get()) }
    factory<VisitRemoteService> { VisitRemoteDataSource(get(), get()) }
    factory<VisitCommandQueue> { VisitSyncScheduler(get()) }
}
