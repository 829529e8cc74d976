/*
 * Builds a GetUserInfoUseCase over the UserInfoRepository resolved from the scope.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import userinfo.GetUserInfoUseCase;
import tf.UserInfoRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TokenProviderFactory extends Lambda<GetUserInfoUseCase>
        implements Function2<Scope, ParametersHolder, GetUserInfoUseCase> {

    public static final TokenProviderFactory INSTANCE = new TokenProviderFactory();

    public TokenProviderFactory() {
        super(2);
    }

    @Override
    public final GetUserInfoUseCase invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // As a Factory, each lookup builds a new use case, and with it a new repository and data
        // source through the chain of factory definitions.
        return new GetUserInfoUseCase(
                (UserInfoRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(UserInfoRepository.class), null, null));
    }
}
