/*
 * Lazy initializer that fetches the ObdaBexRepository from Koin when first invoked, giving
 * RefreshObdaBexInfoWorker its repository. It keeps the component that requested injection, plus
 * the qualifier and parameter supplier forwarded to the lookup.
 */
package com.telmera.fsdapp.framework.obdaBex.worker;

public final class RefreshRepositoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final org.koin.core.component.KoinComponent $this_inject;
    public final kotlin.jvm.functions.Function0 $parameters;
    public final org.koin.core.qualifier.Qualifier $qualifier;

    public RefreshRepositoryProvider(org.koin.core.component.KoinComponent koinComponent, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.$this_inject = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent koinComponent = this.$this_inject;
        // The lookup uses the component's own scope when it is a scope component and otherwise the
        // root scope. A missing definition throws from here.
        return (koinComponent instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.obdabex.repository.ObdaBexRepository.class), this.$qualifier, this.$parameters);
    }
}
