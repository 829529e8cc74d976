@file:JvmName("PushTokenModule")

package ad

import app.firebase.InstanceIdResetter
import app.notifications.PushTokenStore
import app.push2.PushTokenApiClient
import app.push2.PushTokenWorkScheduler
import app.pushtoken.PushTokenDao
import app.repository.PushTokenDataRepository
import notification.NotificationTokenManager
import notifications.ClearPushTokenUseCase
import notifications.DeletePushTokenUseCase
import notifications.ForcePushTokenRefreshUseCase
import notifications.RegisterTokenUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import registration.PushTokenService
import tokens.TokenService

/**
 * The push token: kept in preferences, registered with the server through WorkManager, issued
 * again on request.
 */
val pushTokenModule: Module = module {
    // Push token: kept in preferences, registered with the server through WorkManager.
    factory<PushTokenDao> { app.push.PushTokenStore(androidContext()) }
    factory<TokenService> { PushTokenApiClient(get()) }
    factory<PushTokenStore> { PushTokenDataRepository(get(), get()) }
    factory<PushTokenService> { PushTokenWorkScheduler(get()) }
    factory<NotificationTokenManager> { InstanceIdResetter.create() }
    factory { ClearPushTokenUseCase(get()) }
    factory { DeletePushTokenUseCase(get()) }
    factory { ForcePushTokenRefreshUseCase(get()) }
    factory { RegisterTokenUseCase(get(), get()) }
}
