package app.di

import app.debug.LoginModule
import app.debug.LoginView
import app.network.NetworkProvider
import app.platform.PreferencesCleaner
import app.session2.SessionKeyStore
import app.storage.PrefsStore
import feature.override.ValraTixManager
import network.NetworkBase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import services.ServiceConfig
import session.SessionKeyDao
import settings.ClearDataUseCase
import sync.AttachmentSyncUseCase
import userinfo.UserInfoUseCase

/**
 * The login library as the app uses it: the shared NetworkBase (token, environment and base URL of
 * the server setting), the login module, the API client's session renewal and the debug hooks the
 * app gives the login library; and for the login flow the session key store and the use cases it
 * runs: user info download (and its stored copy), data wipe, upload cancelling.
 */
val authModule: Module = module {
    single<NetworkBase<*>> { NetworkProvider.factory.getOrCreateNetworkBase(androidContext()) }
    single { LoginModule(androidContext()) }
    single { ServiceConfig(get()) }
    single<LoginView> { ValraTixManager(androidContext()) }
    single<SessionKeyDao> { SessionKeyStore(androidContext()) }
    factory<PrefsStore> { PreferencesCleaner.instance }
    factory { UserInfoUseCase(get(), get(), get(), get()) }
    factory<sc.UserInfoDao> { app.userinfo.data.UserInfoRepository(get()) }
    factory { ClearDataUseCase(get()) }
    factory { AttachmentSyncUseCase(get(), get()) }
}
