/*
 * Adapts the login view contract to a feature toggle. validate asks whether the ENV_SELECTOR
 * feature is enabled and passes the answer to the caller's callback, while reset opens
 * ValraTixActivity from the stored context. The IsFeatureEnabledUseCase comes from Koin lazily, so
 * it is resolved on the first validate or getFeatureRepository call and reused afterwards.
 */
package feature.override;

import android.content.Context;

import app.debug.LoginView;

import app.featuretoggle.usecase.IsFeatureEnabledUseCase;

import usecase.UseCase;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.ui.valraTix.activity.ValraTixActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;

public final class ValraTixManager implements LoginView, KoinComponent {

    public final Context context;
    /**
     * Holds the lazily resolved use case typed as Object; getFeatureRepository casts it on every
     * read. The lazy value is created with Koin's default lazy mode.
     */
    public final Lazy<Object> featureRepositoryLazy;

    public ValraTixManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // A null qualifier and null parameters make the provider ask Koin for the plain
        // IsFeatureEnabledUseCase binding.
        featureRepositoryLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FeatureRepositoryProvider(this, null, null));
    }

    @Override
    public void validate(Function1<? super Boolean, Unit> onResult) {
        // Fails fast on a null callback before the use case runs; the use case's result then
        // reaches onResult through FeatureToggleCallback unchanged.
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Mask 4 leaves the third argument at its default
        UseCase.execute$default(getFeatureRepository(), Feature.ENV_SELECTOR, new FeatureToggleCallback(onResult), null, 4, null);
    }

    @Override
    public void reset() {
        // Relies on the context given at construction; reset starts the activity and changes no
        // state held here.
        ValraTixActivity.companion.start(context);
    }

    public final IsFeatureEnabledUseCase getFeatureRepository() {
        return (IsFeatureEnabledUseCase) featureRepositoryLazy.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Bridges the use case's Function1 result to onResult: invoke unboxes the Boolean through
     * accept and returns Unit, and super(1) records an arity of one.
     */
    private static final class FeatureToggleCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final Function1<Boolean, Unit> onResult;

        public FeatureToggleCallback(Function1<? super Boolean, Unit> onResult) {
            super(1);
            this.onResult = (Function1<Boolean, Unit>) onResult;
        }

        public final void accept(boolean p1) {
            onResult.invoke(p1);
        }

        @Override
        public Unit invoke(Boolean aBoolean) {
            accept(aBoolean);
            return Unit.INSTANCE;
        }
    }

    // Resolves the use case from the component's own scope, or else from Koin's root scope
    private static final class FeatureRepositoryProvider extends Lambda<Object> implements Function0<Object> {
        private final KoinComponent component;
        private final Qualifier qualifier;
        private final Function0 parameters;

        public FeatureRepositoryProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            // The lookup key combines the Kotlin class of IsFeatureEnabledUseCase with the stored
            // qualifier and parameters, both null when ValraTixManager builds the provider.
            return (component instanceof KoinScopeComponent
                    ? ((KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(IsFeatureEnabledUseCase.class), qualifier, parameters);
        }
    }

}
