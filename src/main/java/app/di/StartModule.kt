package app.di

import analytics.Analytics
import analytics.LogAnalytics
import app.featuretoggle.FeatureToggleRefresher
import app.interaction.ResetAppUserUseCase
import app.location.tracking.LocationTracker
import app.timestamp.FeatureRefreshPolicy
import app.timestamp.FeatureToggleRefreshPreference
import app.timestamp.TimestampStore
import location.permission2.LocationPermissionStore
import mb.PendoUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import yl.StartupTracker

/**
 * What FSDApp itself asks for at start and no feature module provides: analytics (a stand-in that
 * logs, the backend can't be had here), the Pendo wrapper, the startup tracker, the feature-toggle
 * refresh on foreground and login, the use case it runs on resume, and the stored location
 * permission state that LocationPermissionMessageProvider reads on each start.
 */
val startModule: Module = module {
    single<Analytics> { LogAnalytics() }
    single { PendoUtils() }
    single<StartupTracker> { object : StartupTracker {} }
    factory<TimestampStore> { FeatureToggleRefreshPreference(androidContext()) }
    factory<FeatureRefreshPolicy> { FeatureToggleRefresher(get(), get(), get(), get()) }
    factory { ResetAppUserUseCase(get()) }
    single<LocationTracker> { LocationPermissionStore(androidContext()) }
}
