/*
 * Koin definition callback that creates a RepositoryImpl for LocalRepository and takes its
 * ApiService from the same scope; ModuleDefinition registers its INSTANCE.
 */
package di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import network.ApiService;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import repository.LocalRepository;
import repository.RepositoryImpl;

public final class LocalRepositoryFactory extends Lambda<LocalRepository> implements Function2<Scope, ParametersHolder, LocalRepository> {
  @NotNull
  public static final LocalRepositoryFactory INSTANCE = new LocalRepositoryFactory();

  public LocalRepositoryFactory() {
    super(2);
  }

  @Override
  @NotNull
  public final LocalRepository invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // This unqualified ApiService lookup reaches the factory built by ApiServiceFactory, so every
    // repository gets its own new service; Koin throws if ApiService has no definition.
    return new RepositoryImpl((ApiService) single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
  }
}
