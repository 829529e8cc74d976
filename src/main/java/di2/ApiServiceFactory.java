/*
 * Koin definition callback that builds a new RetrofitApiService from the Android context held by
 * the resolving scope; ModuleDefinition registers its INSTANCE as the ApiService factory.
 */
package di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiService;
import network.RetrofitApiService;
import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApiServiceFactory extends Lambda<ApiService> implements Function2<Scope, ParametersHolder, ApiService> {
  @NotNull
  public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

  public ApiServiceFactory() {
    // Arity 2 matches the scope and parameters that Koin passes to invoke.
    super(2);
  }

  @Override
  @NotNull
  public final ApiService invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The parameters holder is ignored, and each call creates a fresh service.
    return new RetrofitApiService(ModuleExtKt.androidContext(single));
  }
}
