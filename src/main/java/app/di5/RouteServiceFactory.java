/*
 * Builds a UserInfoDataSource, served as UserInfoService, from an FsdApiProvider and the
 * NetworkStateProvider in the scope.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.network2.FsdApiProvider;
import app.userinfo.data.UserInfoDataSource;
import sc.UserInfoService;
import vf.NetworkStateProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RouteServiceFactory extends Lambda<UserInfoService>
        implements Function2<Scope, ParametersHolder, UserInfoService> {

    public static final RouteServiceFactory INSTANCE = new RouteServiceFactory();

    public RouteServiceFactory() {
        super(2);
    }

    @Override
    public final UserInfoService invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup makes a new data source, and TelemetryFactory triggers one per
        // UserInfoRepository it builds. NetworkStateProvider resolves to the ConnectivityMonitor
        // singleton, and FsdApiProvider must be resolvable in the scope.
        return new UserInfoDataSource(
                (FsdApiProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(FsdApiProvider.class), null, null),
                (NetworkStateProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(NetworkStateProvider.class), null, null));
    }
}
