/*
 * Application that starts the app's services and reacts to local login broadcasts and to the
 * process lifecycle. onCreate runs a one-time file cleanup and the initializers that need no
 * injection, starts Koin, then wires the auth receiver, startup tracker and PendoUtils, and
 * registers itself as a process lifecycle observer. Each dependency sits in a lazy delegate that
 * resolves one class from Koin on first access, so the getters may only be read after
 * startDependencyInjection. LoginFlow.isLoggedIn gates the lifecycle work, and the tracking use
 * cases run only when runIfFeatureEnabled reports TECHNICIAN_TRACKING_EVENTS enabled.
 */
package com.telmera.fsdapp;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.Logger;

import app.debug.DebugHelperHolder;
import app.debug.LoginModule;
import app.debug.LoginView;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import usecase.UseCase;

import app.auth.FsdAuthToken;

import login.LoginFlow;

import ge.AppUpdateListener;

import java.io.File;
import java.io.Serializable;

import techniciancheck.TechnicianSessionChecker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.LocationPermissionMessageProvider;

import mb.PendoUtils;

import app.tracking.actions.StartTrackingAction;
import app.tracking.actions.StopTrackingAction;

import network.NetworkBase;

import connection.ConnectionManager;

import u2.d_2;

import app.featuretoggle.usecase.IsFeatureEnabledUseCase;

import app.interaction.ResetAppUserUseCase;

import analytics.Analytics;

import app.timestamp.FeatureRefreshPolicy;

import yl.StartupTracker;

public final class FSDApp extends Application implements LifecycleObserver {
    /**
     * Receives local broadcasts with action loginEventCompleted once initLoginEvents registers it;
     * it is built in the constructor so it can capture this application.
     */
    public final BroadcastReceiver authEventReceiver;
    /**
     * The field names do not match the held types, so go by each getter's return type: for
     * example, dataSyncManager holds a StopTrackingAction and syncScope a StartTrackingAction.
     */
    public final Lazy appConfig$delegate;
    public final Lazy analyticsTracker$delegate;
    public final Lazy authEventHandler$delegate;
    public final Lazy authSession$delegate;
    public final Lazy dataSyncManager$delegate;
    public final Lazy eventBus$delegate;
    public final Lazy featureConfig$delegate;
    public final Lazy featureToggles$delegate;
    public final Lazy pendoAnalytics$delegate;
    public final Lazy sessionRepository$delegate;
    public final Lazy sessionStore$delegate;
    public final Lazy settingsRepository$delegate;
    public final Lazy startupTracker$delegate;
    public final Lazy syncScope$delegate;

    public static final Companion Companion = new Companion(null);

    public FSDApp() {
        // SYNCHRONIZED makes each delegate run its factory at most once under a lock and cache the
        // result, so every getter returns the same object on any thread. Nothing is resolved here:
        // the Application is constructed before onCreate starts Koin, so resolution has to wait
        // until first access. The nulls mean no qualifier and no parameters.
        LazyThreadSafetyMode lazyThreadMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.eventBus$delegate = LazyKt.lazy(lazyThreadMode, new NetworkBaseFactory(this, null, null));
        this.authSession$delegate = LazyKt.lazy(lazyThreadMode, new LoginViewFactory(this, null, null));
        this.featureConfig$delegate = LazyKt.lazy(lazyThreadMode, new AppUpdateListenerFactory(this, null, null));
        this.sessionRepository$delegate = LazyKt.lazy(lazyThreadMode, new TechnicianSessionCheckerFactory(this, null, null));
        this.analyticsTracker$delegate = LazyKt.lazy(lazyThreadMode, new TimestampFactory(this, null, null));
        this.featureToggles$delegate = LazyKt.lazy(lazyThreadMode, new IsFeatureEnabledUseCaseFactory(this, null, null));
        this.dataSyncManager$delegate = LazyKt.lazy(lazyThreadMode, new StopTrackingActionFactory(this, null, null));
        this.syncScope$delegate = LazyKt.lazy(lazyThreadMode, new StartTrackingActionFactory(this, null, null));
        this.settingsRepository$delegate = LazyKt.lazy(lazyThreadMode, new ResetAppUserUseCaseFactory(this, null, null));
        this.authEventHandler$delegate = LazyKt.lazy(lazyThreadMode, new LoginFlowFactory(this, null, null));
        this.pendoAnalytics$delegate = LazyKt.lazy(lazyThreadMode, new PendoUtilsFactory(this, null, null));
        this.startupTracker$delegate = LazyKt.lazy(lazyThreadMode, new TelemetryFactory(this, null, null));
        this.sessionStore$delegate = LazyKt.lazy(lazyThreadMode, new ConnectionManagerFactory(this, null, null));
        this.appConfig$delegate = LazyKt.lazy(lazyThreadMode, new LocationPermissionMessageFactory(this, null, null));
        this.authEventReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // A null intent or missing extras is ignored, and so is any keyAuthEventType value
                // other than the three constants below, which are compared by identity.
                if (intent != null) {
                    final Bundle extras = intent.getExtras();
                    if (extras != null) {
                        final FSDApp app = FSDApp.this;
                        Serializable serializable = extras.getSerializable("keyAuthEventType");

                        if (serializable == LoginModule.AuthEventType.LOGIN_COMPLETED) {
                            // On login, the session check time and the refresh time are recorded
                            // before LoginFlow starts with the receiving context.
                            FSDApp.sessionRepositoryOf(app).saveLastCheckTime();
                            FSDApp.analyticsOf(app).updateLastRefresh();
                            FSDApp.authEventHandlerOf(app).startLogin(context);
                        } else if (serializable == LoginModule.AuthEventType.LOGOUT_COMPLETED) {
                            // On logout, only LoginFlow's navigation to startup runs; no other
                            // state is touched here.
                            FSDApp.authEventHandlerOf(app).navigateToStartup(context);
                        } else if (serializable == LoginModule.AuthEventType.TOKEN_REFRESHED) {
                            // On token refresh, both steps run only if the tracking feature
                            // reports enabled: the ConnectionManager is told first, then
                            // StopTrackingAction runs with Unit as input.
                            FSDApp.runWhenEnabled(app, new Function0<Unit>() {

                                @Override
                                public final Unit invoke() {
                                    FSDApp.sessionStoreOf(app).onTokenRefreshed();
                                    // The 6 asks for the defaults in the two null slots that
                                    // follow the Unit input.
                                    UseCase.executeWithDefaults(FSDApp.dataSyncManagerOf(app), Unit.INSTANCE, null, null, 6, null);
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }
                }
            }
        };
    }

    public final void initApptentive() {
        String appKey = getString(R.string.apptentive_app_key);
        String appSignature = getString(R.string.apptentive_app_signature);
        // Both resource strings, wrapped in d_2, go with this application to u2.a_2.r, and the 4
        // leaves its last optional argument at its default.
        u2.a_2.r(u2.a_2.a, this, new d_2(appKey, appSignature), null, 4, null);
    }

    public final void initLoginEvents() {
        // Both getters resolve from Koin on first access, so onCreate must call this after
        // startDependencyInjection.
        DebugHelperHolder.INSTANCE.setUp(getEventBus(), getAuthSession());
        // Because it goes through LocalBroadcastManager, only in-process broadcasts sent through
        // that manager with this action reach authEventReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.authEventReceiver, new IntentFilter("loginEventCompleted"));
    }

    public final void initPendo() {
        PendoUtils pendoUtils = getPendoAnalytics();
        String apiKey = getString(R.string.pendo_apikey);
        String companyId = getString(R.string.pendo_company_id);
        pendoUtils.initialize(this, apiKey, companyId);
    }

    public final void initStartupTracking() {
        // Hands the Koin-provided StartupTracker to the Analytics singleton.
        Analytics.INSTANCE.setStartupTracker(getStartupTracker());
    }

    public final void initTelemetry() {
        // Each call adds another TelemetryLogger to Logger. onCreate calls it once, before Koin
        // starts, because it needs no injected dependency.
        Logger.INSTANCE.addLogger(new jb.TelemetryLogger());
    }

    public final void initErrorReporting() {
        // Both messages are read anew on each call, and onLifecycleStart calls this on every
        // process start.
        Analytics.INSTANCE.setLocationPermissionMessages(getAppConfig().getPermissionMessage(), getAppConfig().getMessage());
    }

    public final void registerLifecycleObserver() {
        // Observes the process-wide lifecycle, so the ON_START, ON_RESUME and ON_STOP handlers
        // fire when the app as a whole enters or leaves the foreground, not once per activity. It
        // is registered last in onCreate, so those handlers, which read Koin-backed getters, only
        // run after Koin has started.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final PendoUtils getPendoAnalytics() {
        return (PendoUtils) this.pendoAnalytics$delegate.getValue();
    }

    public final TechnicianSessionChecker getSessionRepository() {
        return (TechnicianSessionChecker) this.sessionRepository$delegate.getValue();
    }

    public final LoginView getAuthSession() {
        return (LoginView) this.authSession$delegate.getValue();
    }

    public final ResetAppUserUseCase getSettingsRepository() {
        return (ResetAppUserUseCase) this.settingsRepository$delegate.getValue();
    }

    /**
     * These static accessors give the anonymous receiver and callbacks a route to the lazy getters
     * of the application they capture.
     */
    public static final StopTrackingAction dataSyncManagerOf(FSDApp app) {
        return app.getDataSyncManager();
    }

    public static final StartTrackingAction syncScopeOf(FSDApp app) {
        return app.getSyncScope();
    }

    public static final LoginFlow authEventHandlerOf(FSDApp app) {
        return app.getAuthEventHandler();
    }

    /**
     * Returns the FeatureRefreshPolicy stored in analyticsTracker.
     */
    public static final FeatureRefreshPolicy analyticsOf(FSDApp app) {
        return app.getAnalyticsTracker();
    }

    public static final TechnicianSessionChecker sessionRepositoryOf(FSDApp app) {
        return app.getSessionRepository();
    }

    public static final ConnectionManager sessionStoreOf(FSDApp app) {
        return app.getSessionStore();
    }

    public static final void runWhenEnabled(FSDApp app, Function0 function0) {
        // The block runs only when the tracking feature is enabled.
        app.runIfFeatureEnabled(function0);
    }

    @Override
    public void onCreate() {
        // super.onCreate comes first. Under tests the method stops here, so Koin is never started,
        // no receiver or observer is registered and no file is deleted.
        super.onCreate();
        if (isRunningInTests()) {
            return;
        }
        // Order matters: cleanup and the initializers that need no injection run first, Koin
        // starts next, and every later step resolves dependencies from Koin.
        deleteLegacyFiles();
        initApptentive();
        initTelemetry();
        initNoop();
        startDependencyInjection();
        initLoginEvents();
        initStartupTracking();
        initPendo();
        registerLifecycleObserver();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Only a logged-in user gets the settings refresh, and it happens on every process resume;
        // ON_START has already run by then.
        if (getAuthEventHandler().isLoggedIn()) {
            refreshSettings();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        // The two constant strings differ even when case is ignored, so the update check runs on
        // every start.
        if (!StringsKt.equals("2.4.8.2", "0.1", true)) {
            getFeatureConfig().checkForUpdate();
        }
        // While a user is logged in, this checks the technician session, lets FeatureRefreshPolicy
        // refresh if needed, and then runs StopTrackingAction if the tracking feature is on.
        if (getAuthEventHandler().isLoggedIn()) {
            getSessionRepository().checkSession();
            getAnalyticsTracker().refreshIfNeeded();
            runIfFeatureEnabled(new Function0<Unit>() {

                @Override
                public final Unit invoke() {
                    UseCase.executeWithDefaults(FSDApp.dataSyncManagerOf(FSDApp.this), Unit.INSTANCE, null, null, 6, null);
                    return Unit.INSTANCE;
                }
            });
        }
        // This runs whether or not a user is logged in.
        initErrorReporting();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onLifecycleStop() {
        // On process stop, a logged-in user gets StartTrackingAction, again only when the tracking
        // feature is on; nothing runs when no one is logged in.
        if (getAuthEventHandler().isLoggedIn()) {
            runIfFeatureEnabled(new Function0<Unit>() {

                @Override
                public final Unit invoke() {
                    UseCase.executeWithDefaults(FSDApp.syncScopeOf(FSDApp.this), Unit.INSTANCE, null, null, 6, null);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final NetworkBase<FsdAuthToken> getEventBus() {
        // The unchecked cast restores the FsdAuthToken type argument, which the lookup by raw
        // class cannot carry.
        return (NetworkBase) this.eventBus$delegate.getValue();
    }

    public final AppUpdateListener getFeatureConfig() {
        return (AppUpdateListener) this.featureConfig$delegate.getValue();
    }

    public final void startDependencyInjection() {
        // Starts the global Koin context with this application as its Android context and the
        // module list from ad.AppModules. onCreate calls this once, and every lazy delegate
        // depends on it having run.
        org.koin.core.context.DefaultContextExtKt.startKoin(new Function1<org.koin.core.KoinApplication, Unit>() {

            @Override
            public final Unit invoke(org.koin.core.KoinApplication startKoin) {
                org.koin.android.ext.koin.KoinExtKt.androidContext(startKoin, FSDApp.this);
                startKoin.modules(ad.AppModules.getModules());
                return Unit.INSTANCE;
            }
        });
    }

    public final StopTrackingAction getDataSyncManager() {
        return (StopTrackingAction) this.dataSyncManager$delegate.getValue();
    }

    public final StartTrackingAction getSyncScope() {
        return (StartTrackingAction) this.syncScope$delegate.getValue();
    }

    public final FeatureRefreshPolicy getAnalyticsTracker() {
        return (FeatureRefreshPolicy) this.analyticsTracker$delegate.getValue();
    }

    public final IsFeatureEnabledUseCase getFeatureToggles() {
        return (IsFeatureEnabledUseCase) this.featureToggles$delegate.getValue();
    }

    public final StartupTracker getStartupTracker() {
        return (StartupTracker) this.startupTracker$delegate.getValue();
    }

    public final LoginFlow getAuthEventHandler() {
        return (LoginFlow) this.authEventHandler$delegate.getValue();
    }

    public final LocationPermissionMessageProvider getAppConfig() {
        return (LocationPermissionMessageProvider) this.appConfig$delegate.getValue();
    }

    public final ConnectionManager getSessionStore() {
        return (ConnectionManager) this.sessionStore$delegate.getValue();
    }

    public final boolean isRunningInTests() {
        // Test detection rests only on Build.FINGERPRINT being exactly robolectric, compared
        // case-sensitively.
        return Intrinsics.areEqual("robolectric", Build.FINGERPRINT);
    }

    public final void initNoop() {
    }

    // Deletes the listed cache files once and remembers that in shared preferences.
    public final void deleteLegacyFiles() {
        try {
            // Only the presence of the fixed key matters, not its value.
            SharedPreferences sharedPref = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            if (!sharedPref.contains("fixed")) {
                final File file = new File(this.getFilesDir(), "ZoomTables.data");
                File file2 = new File(this.getFilesDir(), "SavedClientParameters.data.cs");
                File file3 = new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data." + this.getPackageName());
                File file4 = new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + this.getPackageName());
                // File.delete returns false for a missing file and the result is ignored, so
                // absent files do not stop the flag from being written.
                file.delete();
                file2.delete();
                file3.delete();
                file4.delete();
                // The flag is written only after all four deletions have been tried, so an
                // exception before this line leaves it unset and the cleanup is retried on the
                // next launch.
                sharedPref.edit().putBoolean("fixed", true).apply();
            }
        } catch (Exception exc) {
            // The exception is printed and swallowed so that startup continues.
            exc.printStackTrace();
        }
    }

    public final void refreshSettings() {
        // Executes the ResetAppUserUseCase from settingsRepository with Unit as input and defaults
        // for the other arguments.
        UseCase.executeWithDefaults(getSettingsRepository(), Unit.INSTANCE, null, null, 6, null);
    }

    public final void runIfFeatureEnabled(Function0<Unit> runIfEnabled) {
        // Asks IsFeatureEnabledUseCase about TECHNICIAN_TRACKING_EVENTS; the 4 keeps the callback
        // and takes the default only for the slot after it. The block runs from that callback, not
        // from this method directly, with whatever timing the use case gives it.
        UseCase.executeWithDefaults(getFeatureToggles(), Feature.TECHNICIAN_TRACKING_EVENTS, new Function1() {

            final Function0<Unit> $runIfEnabled;
            {
                this.$runIfEnabled = runIfEnabled;
            }

            public final void invoke(boolean isEnabled) {
                if (isEnabled) {
                    this.$runIfEnabled.invoke();
                }
            }

            @Override
            public Object invoke(Object obj) {
                // The result is unboxed here, so a null or non-Boolean value would throw before
                // reaching the block.
                invoke(((Boolean) obj).booleanValue());

                return Unit.INSTANCE;
            }
        }, null, 4, null);
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
