/*
 * Builds a UserInfoRepositoryImpl, served as UserInfoRepository, from the UserInfoService and the
 * UserInfoDao in the scope.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.userinfo.UserInfoRepositoryImpl;
import sc.UserInfoDao;
import sc.UserInfoService;
import tf.UserInfoRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TelemetryFactory extends Lambda<UserInfoRepository>
        implements Function2<Scope, ParametersHolder, UserInfoRepository> {

    public static final TelemetryFactory INSTANCE = new TelemetryFactory();

    public TelemetryFactory() {
        super(2);
    }

    @Override
    public final UserInfoRepository invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // UserInfoService is a Factory, so each repository gets its own UserInfoDataSource.
        // UserInfoDao must be resolvable in the scope, or the lookup fails before the repository
        // exists.
        return new UserInfoRepositoryImpl(
                (UserInfoService) $this$factory.get(Reflection.getOrCreateKotlinClass(UserInfoService.class), null, null),
                (UserInfoDao) $this$factory.get(Reflection.getOrCreateKotlinClass(UserInfoDao.class), null, null));
    }
}
