@file:JvmName("TermsFeaturesUpdatesModule")

package ad

import app.appupdate.AppUpdatePresenter
import app.appupdate.AppUpdatePresenterImpl
import app.common.RegionEnvironment
import app.config.EnvironmentProvider
import app.counter.AppUpdateStatusDao
import app.counter.Counter
import app.featureflags.FeatureToggleRepositoryImpl
import app.featuretoggle.FeatureModelFetcher
import app.featuretoggle.FeatureToggleService
import app.featuretoggle.data.DefaultFeatureToggleProvider
import app.featuretoggle.data.EnabledFeatureCatalog
import app.featuretoggle.data.FeatureListProvider
import app.featuretoggle.data.FeatureOverrideStore
import app.featuretoggle.data.FeatureToggleStore
import app.featuretoggle.usecase.GetFeatureOverridesUseCase
import app.featuretoggle.usecase.IsFeatureEnabledUseCase
import app.featuretoggle.usecase.OverrideFeatureUseCase
import app.featuretoggle.usecase.RefreshFeatureTogglesUseCase
import app.featuretoggle.usecase.ResetFeatureOverridesUseCase
import app.terms.TermsAcceptor
import app.terms.TermsPresenter
import app.terms2.AcceptEulaUseCase
import app.terms2.GetTermsUseCase
import app.terms3.TermsPreferences
import app.valratix.ValraTixPresenter
import app.valratix.ValraTixPresenterImpl
import appupdate.AppUpdateHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import screen.contract.ScreenPresenter
import termsdata.TermsStore
import termsdb.TermsDao

/**
 * Terms and conditions, feature toggles and their overrides screen, and the app-version check.
 */
val termsFeaturesUpdatesModule = module {
    // Terms and conditions
    factory<TermsDao> { TermsPreferences(androidContext()) }
    factory<pelvizo.TermsRepository> { TermsStore(get()) }
    factory<TermsAcceptor> { app.terms3.TermsRepository(get()) }
    factory { AcceptEulaUseCase(get(), get(), get()) }
    factory { GetTermsUseCase(get()) }
    factory<ScreenPresenter> { TermsPresenter(get(), get(), get(), get(), get()) }

    // Feature toggles: an override, else the toggle stored from the server, else the default
    factory<ac.FeatureDefaultsProvider> { DefaultFeatureToggleProvider() }
    factory<FeatureToggleStore> { app.featuretoggle.data.FeatureToggleRepository(get(), get()) }
    factory<featuretoggle.FeatureToggleRepository> { FeatureToggleRepositoryImpl(get()) }
    factory<FeatureListProvider> { EnabledFeatureCatalog() }
    factory<datasource.FeatureModelSource> { FeatureModelFetcher(get(), get()) }
    factory { FeatureOverrideStore(androidContext()) }
    factory<ve.FeatureToggleSource> { FeatureToggleService(get(), get(), get()) }
    factory { IsFeatureEnabledUseCase(get()) }
    factory { RefreshFeatureTogglesUseCase(get()) }

    // Feature overrides screen (debug)
    factory { GetFeatureOverridesUseCase(get(), get()) }
    factory { OverrideFeatureUseCase(get()) }
    factory { ResetFeatureOverridesUseCase(get()) }
    factory<ValraTixPresenter> { ValraTixPresenterImpl(get(), get(), get()) }

    // App-version check and the update dialog
    factory<Counter> { AppUpdateStatusDao(androidContext()) }
    factory<EnvironmentProvider> { RegionEnvironment() }
    single<ge.AppUpdateListener> { AppUpdateHelper(androidContext(), get(), get(), get()) }
    factory<AppUpdatePresenter> { AppUpdatePresenterImpl() }
}
