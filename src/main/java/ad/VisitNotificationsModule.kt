@file:JvmName("VisitNotificationsModule")

package ad

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.common.GeofenceManager
import app.common.GeofencingClientProvider
import app.contracts.GeofencingClientFactory
import app.geofence.cache.GeofenceInfoCache
import app.geofence.callback.GeofenceListener
import app.geofence.repository.GeofenceInfoRepository
import app.notification.ChannelJobNotifier
import app.notification.JobNotifier
import app.notification.VisitNotifier
import app.notifications.GeofenceNotificationRepository
import app.notifications2.VisitNotificationScheduler
import app.push.GeofenceNotificationRepositoryImpl
import app.repository.GeofenceNotificationDataRepository
import app.visits.listener.VisitListener
import geofence.GeofenceRepository
import geofence.GeofenceRepositoryImpl
import geofence.usecase.StartGeofenceTrackingUseCase
import geofence.usecase.StopGeofenceTrackingUseCase
import geofence.usecase.UpdateGeofencesUseCase
import notifications.RemoveAllScheduledNotificationsUseCase
import notifications.RemoveNotificationsUseCase
import notifications.ScheduleVisitNotificationsUseCase
import notifications.SnoozeVisitNotificationUseCase
import notifications.UpdateNotificationStatusUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.GeofenceNotificationDao as GeofenceNotificationStore

/** The channel the visit notifications are posted on (Android 8 and later). */
const val VISIT_NOTIFICATION_CHANNEL = "visit_notifications"

/**
 * Visit notifications, the per-visit alarms and geofences. (Technician tracking is in app/di7
 * and app/di5.)
 */
val visitNotificationsModule: Module = module {
    // Visit notifications and the per-visit alarms.
    single<VisitNotifier> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelJobNotifier(androidContext(), VISIT_NOTIFICATION_CHANNEL)
        } else {
            JobNotifier(androidContext())
        }
    }
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    single<VisitListener> {
        VisitNotificationScheduler(androidContext(), androidContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    }
    factory<GeofenceNotificationStore> { GeofenceNotificationRepositoryImpl(get()) }
    factory<GeofenceNotificationRepository> { GeofenceNotificationDataRepository(get()) }
    factory { RemoveNotificationsUseCase(get(), get()) }
    factory { UpdateNotificationStatusUseCase(get()) }
    factory { ScheduleVisitNotificationsUseCase(get(), get(), get()) }
    factory { SnoozeVisitNotificationUseCase(get(), get(), get()) }
    factory { RemoveAllScheduledNotificationsUseCase(get(), get()) }

    // Geofences: the tracked ones in the local database, registered with the system.
    factory<GeofenceInfoRepository> { GeofenceInfoCache(get()) }
    factory<GeofenceRepository> { GeofenceRepositoryImpl(get()) }
    factory<GeofencingClientFactory> { GeofencingClientProvider(androidContext()) }
    factory<GeofenceListener> { GeofenceManager(get()) }
    factory { StartGeofenceTrackingUseCase(get(), get(), get()) }
    factory { StopGeofenceTrackingUseCase(get(), get()) }
    factory { UpdateGeofencesUseCase(get(), get(), get(), get()) }
}
