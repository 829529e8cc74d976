package ad;

import java.util.Arrays;
import java.util.List;

import org.koin.core.module.Module;

/**
 * The Koin modules of the app, all of them, as FSDApp.startDependencyInjection loads them.
 */
public final class AppModules {
    private AppModules() {
    }

    public static List<Module> getModules() {
        return Arrays.asList(
            app.di.CacheModules.getModule(),
            app.di2.DataModule.getModule(),
            app.di3.DataModule.getModule(),
            app.di4.DomainModules.getDomainModule(),
            app.di5.ModuleKt.getModule(),
            app.di6.AppModule.getAppModule(),
            app.di7.AppModules.getModule(),
            ad.TermsFeaturesUpdatesModule.getTermsFeaturesUpdatesModule(),
            di.AppModule.getAppModule(),
            di2.AppModules.getAppModule(),
            di3.DiModule.getAppModule(),
            ad.ContactHistoryModule.getContactHistoryModule(),
            ad.VehiclesRsaModule.getVehiclesRsaModule(),
            ad.PushTokenModule.getPushTokenModule(),
            ad.VisitNotificationsModule.getVisitNotificationsModule(),
            app.di.DatabaseModuleKt.getDatabaseModule(),
            app.di.StartModuleKt.getStartModule(),
            app.di.AuthModuleKt.getAuthModule(),
            app.di.LoginFlowModuleKt.getLoginFlowModule());
    }
}
