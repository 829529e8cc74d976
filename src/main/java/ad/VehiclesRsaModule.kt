@file:JvmName("VehiclesRsaModule")

package ad

import app.callback.JobLogger
import app.callback.ObdaBexInfoBackgroundService
import app.fentanor.ObdaBexApiSource
import app.fentanor.ObdaBexCache
import app.fentanor.ObdaBexRemoteSource
import app.fentanor.VehicleLocalDataSource
import app.obdabex.ClearVehicleAssignmentsUseCase
import app.obdabex.GetObdaBexUseCase
import app.obdabex.GetVehicleAssignmentsUseCase
import app.obdabex.ReplaceObdaBexUseCase
import app.obdabex.ScheduleObdaBexSyncUseCase
import app.obdabex.UpdateObdaBexUseCase
import app.obdabex.repository.ObdaBexRepository as ObdaBexRepositoryContract
import app.obdabex.scheduler.ObdaBexRefreshScheduler
import app.obdabex.scheduler.ObdaBexWorkScheduler
import app.interaction.AppUserInteractionPrefs
import app.interaction.ObdaBexInteractionPrefs
import app.interaction.ResetObdaBexUseCase
import app.playback.control.ReadyStateHandler
import app.playback.control.RetryCounter
import app.rsa.RsaInfoStore
import app.tooltip2.VehicleTooltipCounter
import app.tooltips.ObdaBexTooltipMarker
import app.tooltips.ObdaBexTooltipPolicy
import dao.ClearDaoAdapter
import org.koin.android.ext.koin.androidContext
import sync.timing.BackoffTimer
import app.vehicles.ObdaBexPresenter
import obdabex.ObdaBexRepository as ObdaBexDataRepository
import obdabex.VehiclePresenter
import org.koin.core.module.Module
import org.koin.dsl.module
import rsa.repository.RsaRepositoryImpl
import rsa.usecases.ClearRsaUseCase
import rsa.usecases.GetRsaInfoUseCase
import rsa.usecases.StoreRsaUseCase
import rsainfo.RsaInfoApiService
import rsainfo.RsaInfoDao
import rsainfo.RsaInfoRoomStore
import rsainfo.RsaInfoService
import vehicle.persistence.ObdaBexRepositoryImpl
import vehicle.persistence.VehicleInfoRepositoryImpl

/**
 * Vehicle assignment and roadside assistance (RSA).
 */
val vehiclesRsaModule: Module = module {
    // Vehicle assignment: the driver endpoints and the local cache, the work that assigns,
    // unassigns and refreshes, the use cases and the vehicle list's presenter.
    factory<ObdaBexRemoteSource> { ObdaBexApiSource(get()) }
    factory<ObdaBexCache> { ObdaBexRepositoryImpl(get()) }
    factory<VehicleLocalDataSource> { VehicleInfoRepositoryImpl(get()) }
    factory<ObdaBexRepositoryContract> { ObdaBexDataRepository(get(), get(), get()) }
    factory<JobLogger> { ObdaBexWorkScheduler(get()) }
    factory<ObdaBexInfoBackgroundService> { ObdaBexRefreshScheduler(get()) }
    factory { GetObdaBexUseCase(get()) }
    factory { GetVehicleAssignmentsUseCase(get()) }
    factory { ClearVehicleAssignmentsUseCase(get()) }
    factory { UpdateObdaBexUseCase(get(), get()) }
    factory { ReplaceObdaBexUseCase(get(), get()) }
    factory { ScheduleObdaBexSyncUseCase(get(), get(), get()) }
    factory<VehiclePresenter> { ObdaBexPresenter() }

    // The vehicle tooltip's counters: times shown, the user's returns to the app, and whether
    // vehicle assignment was used (the vehicle list opened).
    factory<BackoffTimer> { ClearDaoAdapter(VehicleTooltipCounter(androidContext())) }
    factory<RetryCounter> { AppUserInteractionPrefs(androidContext()) }
    factory<ReadyStateHandler> { ObdaBexInteractionPrefs(androidContext()) }
    factory { ObdaBexTooltipMarker(get()) }
    factory { ObdaBexTooltipPolicy(get(), get(), get(), get()) }
    factory { ResetObdaBexUseCase(get()) }

    // Roadside assistance: GET rsa and the stored row.
    factory<RsaInfoService> { RsaInfoApiService(get()) }
    factory<RsaInfoDao> { RsaInfoRoomStore(get()) }
    factory<RsaInfoStore> { RsaRepositoryImpl(get(), get()) }
    factory { StoreRsaUseCase(get()) }
    factory { GetRsaInfoUseCase(get()) }
    factory { ClearRsaUseCase(get()) }
}
