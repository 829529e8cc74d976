/*
 * Resolves the ObdaBexRemoteSource from Koin on invocation and serves as the lazy initializer for
 * UnassignVehicleWorker's vehicleService. It behaves like the assign worker's provider, forwarding
 * the stored qualifier and parameter supplier unchanged.
 */
package com.telmera.fsdapp.framework.obdaBex.worker;

public final class UnassignVehicleApiProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final org.koin.core.component.KoinComponent $this_inject;
    public final kotlin.jvm.functions.Function0 $parameters;
    public final org.koin.core.qualifier.Qualifier $qualifier;

    public UnassignVehicleApiProvider(org.koin.core.component.KoinComponent koinComponent, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.$this_inject = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent koinComponent = this.$this_inject;
        // Using the component's own scope when available keeps scoped bindings separate from the
        // root scope that plain components use.
        return (koinComponent instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.fentanor.ObdaBexRemoteSource.class), this.$qualifier, this.$parameters);
    }
}
