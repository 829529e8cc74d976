/*
 * Supplies the value for the view holder's lazy DateHelper; the Lazy calls invoke on its first
 * getValue. If the component is a KoinScopeComponent, the DateHelper is resolved from its own
 * scope. Otherwise it comes from the root scope of the component's Koin instance. The qualifier
 * and parameters are passed through unchanged; AttachmentViewHolder supplies null for both.
 */
package app.attachments5;

import app.common2.DateHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class KoinDateFormatterInitializer extends Lambda implements Function0 {

    public final KoinComponent koinComponent;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public KoinDateFormatterInitializer(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;

        Scope scope = (component instanceof KoinScopeComponent) ?
                ((KoinScopeComponent) component).getScope() :
                component.getKoin().getScopeRegistry().getRootScope();

        return scope.get(Reflection.getOrCreateKotlinClass(DateHelper.class), qualifier, parameters);
    }
}
