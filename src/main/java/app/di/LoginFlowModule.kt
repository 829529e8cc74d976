package app.di

import app.debug.LoginModule
import login.LoginFlow
import login.LoginHandler
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The flow after login and logout (login/LoginHandler): session key, user info, then the terms or
 * the main screen; logout and the login errors.
 */
val loginFlowModule: Module = module {
    single<LoginFlow> {
        LoginHandler(get<LoginModule>(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
