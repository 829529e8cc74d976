/*
 * Serves the ObdaBexTooltipContract type: pulls three collaborators from the calling scope and
 * passes them to an ObdaBexTooltipPresenter, ignoring any lookup parameters.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.featuretoggle.usecase.IsFeatureEnabledUseCase;
import app.tooltips.ObdaBexTooltipMarker;
import app.tooltips.ObdaBexTooltipPolicy;
import ti.ObdaBexTooltipContract;
import ui.ObdaBexTooltipPresenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new ObdaBexTooltipPresenter per lookup. IsFeatureEnabledUseCase,
 * ObdaBexTooltipPolicy and ObdaBexTooltipMarker are fetched at that moment,
 * and some loaded module must provide each of them.
 */
public final class DashboardRouterFactory extends Lambda<ObdaBexTooltipContract>
        implements Function2<Scope, ParametersHolder, ObdaBexTooltipContract> {

    /**
     * The shared lambda object keeps no fields, so ModuleDefinition can hand this one instance to
     * its BeanDefinition.
     */
    public static final DashboardRouterFactory INSTANCE = new DashboardRouterFactory();

    public DashboardRouterFactory() {
        super(2);
    }

    @Override
    public final ObdaBexTooltipContract invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates these gets left to right, so IsFeatureEnabledUseCase is resolved first.
        // If any lookup throws, no presenter is built and the caller's get of
        // ObdaBexTooltipContract fails with that error.
        return new ObdaBexTooltipPresenter(
                (IsFeatureEnabledUseCase) $this$factory.get(Reflection.getOrCreateKotlinClass(IsFeatureEnabledUseCase.class), null, null),
                (ObdaBexTooltipPolicy) $this$factory.get(Reflection.getOrCreateKotlinClass(ObdaBexTooltipPolicy.class), null, null),
                (ObdaBexTooltipMarker) $this$factory.get(Reflection.getOrCreateKotlinClass(ObdaBexTooltipMarker.class), null, null));
    }
}
