package app.di

import app.debug.LoginModule
import app.debug.LoginView
import app.network.NetworkProvider
import app.session2.SessionKeyStore
import feature.override.ValraTixManager
import network.NetworkBase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import services.ServiceConfig
import session.SessionKeyDao

/**
 * The login library as the app uses it: the shared NetworkBase (token, environment and base URL of
 * the server setting), the login module, the API client's session renewal, and
 * the debug hooks the app gives the login library, and the key of the session a login starts.
 */
val authModule: Module = module {
    single<NetworkBase<*>> { NetworkProvider.factory.getOrCreateNetworkBase(androidContext()) }
    single { LoginModule(androidContext()) }
    single { ServiceConfig(get()) }
    single<LoginView> { ValraTixManager(androidContext()) }
    single<SessionKeyDao> { SessionKeyStore(androidContext()) }
}
