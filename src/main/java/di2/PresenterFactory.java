/*
 * Koin definition callback that builds a StartupPresenter from a LoginFlow, a GetTermsUseCase and
 * a LocalRepository, each resolved by type from the calling scope with no qualifier.
 */
package di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import login.LoginFlow;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import repository.LocalRepository;
import startup.StartupPresenter;
import app.terms2.GetTermsUseCase;

public final class PresenterFactory extends Lambda<StartupPresenter> implements Function2<Scope, ParametersHolder, StartupPresenter> {
  @NotNull
  public static final PresenterFactory INSTANCE = new PresenterFactory();

  public PresenterFactory() {
    super(2);
  }

  @Override
  @NotNull
  public final StartupPresenter invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Arguments resolve from left to right. LocalRepository is itself a factory, so each presenter
    // gets a new repository and a new ApiService; any of these types without a definition makes
    // Koin throw.
    return new StartupPresenter((LoginFlow) factory.get(Reflection.getOrCreateKotlinClass(LoginFlow.class), null, null), (GetTermsUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetTermsUseCase.class), null, null), (LocalRepository) factory.get(Reflection.getOrCreateKotlinClass(LocalRepository.class), null, null));
  }
}
