/*
 * Lazily resolves the DateHelper dependency from Koin for its owning component; the adapter wraps
 * it in a Lazy so resolution happens on first use.
 */
package app.dashboard2;

import app.common2.DateHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class DateUtilsProvider extends Lambda implements Function0 {
    public final KoinComponent owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public final Object invoke() {
        Scope scope;
        KoinComponent component = this.owner;
        // A scope-aware owner resolves from its own scope; any other component falls back to the
        // Koin root scope.
        if (component instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent)this.owner).getScope();
        } else {
            scope = component.getKoin().getScopeRegistry().getRootScope();
        }
        // Qualifier and parameters may be null, which selects the unqualified binding with no
        // parameters.
        return scope.get(Reflection.getOrCreateKotlinClass(DateHelper.class), qualifier, parameters);
    }

    public DateUtilsProvider(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
