/*
 * Builds a MainPresenter, served as MainContract, taking every constructor argument from the
 * calling scope and none from the lookup parameters. ModuleDefinition registers it as a Factory,
 * so each lookup makes a new presenter. Dependencies registered as singletons are shared between
 * presenters, while factory ones are rebuilt each time. One lookup can therefore cascade:
 * GetUserInfoUseCase builds a UserInfoRepositoryImpl, which in turn builds a UserInfoDataSource.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import ti.MainContract;

import login.LoginFlow;
import notifications.ClearPushTokenUseCase;
import notifications.RemoveAllScheduledNotificationsUseCase;
import userinfo.GetUserInfoUseCase;
import sync.CanSyncAttachmentsUseCase;
import rsa.usecases.ClearRsaUseCase;
import rsa.usecases.GetRsaInfoUseCase;
import rsa.usecases.StoreRsaUseCase;
import geofence.usecase.StopGeofenceTrackingUseCase;
import app.featuretoggle.usecase.IsFeatureEnabledUseCase;
import app.obdabex.GetObdaBexUseCase;
import app.obdabex.ScheduleObdaBexSyncUseCase;
import app.tracking.actions.StartTrackingAction;
import app.tracking.actions.StopTrackingAction;
import jm.AuthRepository;
import mb.NetworkUtil;
import mb.PermissionUtils;
import ui.MainPresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DashboardViewModelFactory extends Lambda<MainContract>
        implements Function2<Scope, ParametersHolder, MainContract> {

    /**
     * A stateless instance that the BeanDefinition reuses for every lookup.
     */
    public static final DashboardViewModelFactory INSTANCE = new DashboardViewModelFactory();

    public DashboardViewModelFactory() {
        super(2);
    }

    @Override
    public final MainContract invoke(Scope $this$factory, ParametersHolder it) {
        // A null scope or holder throws before any dependency is resolved.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Seventeen gets run left to right in the order of MainPresenter's parameters, so a new
        // constructor parameter needs a get at the matching position. NetworkUtil and
        // AuthRepository resolve to singletons. GetUserInfoUseCase and CanSyncAttachmentsUseCase
        // are factories, so each presenter receives its own copies. Every other type must be
        // resolvable in the scope, or the first type Koin cannot find aborts construction, and no
        // presenter is returned.
        return new MainPresenter(
                (LoginFlow) $this$factory.get(Reflection.getOrCreateKotlinClass(LoginFlow.class), null, null),
                (ClearPushTokenUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(ClearPushTokenUseCase.class), null, null),
                (GetUserInfoUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(GetUserInfoUseCase.class), null, null),
                (NetworkUtil) $this$factory.get(Reflection.getOrCreateKotlinClass(NetworkUtil.class), null, null),
                (CanSyncAttachmentsUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(CanSyncAttachmentsUseCase.class), null, null),
                (StoreRsaUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(StoreRsaUseCase.class), null, null),
                (GetRsaInfoUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(GetRsaInfoUseCase.class), null, null),
                (ClearRsaUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(ClearRsaUseCase.class), null, null),
                (PermissionUtils) $this$factory.get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), null, null),
                (StopGeofenceTrackingUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(StopGeofenceTrackingUseCase.class), null, null),
                (RemoveAllScheduledNotificationsUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(RemoveAllScheduledNotificationsUseCase.class), null, null),
                (IsFeatureEnabledUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(IsFeatureEnabledUseCase.class), null, null),
                (ScheduleObdaBexSyncUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(ScheduleObdaBexSyncUseCase.class), null, null),
                (GetObdaBexUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(GetObdaBexUseCase.class), null, null),
                (StartTrackingAction) $this$factory.get(Reflection.getOrCreateKotlinClass(StartTrackingAction.class), null, null),
                (StopTrackingAction) $this$factory.get(Reflection.getOrCreateKotlinClass(StopTrackingAction.class), null, null),
                (AuthRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
    }
}
