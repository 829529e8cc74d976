/*
 * Koin definition lambda that supplies the EnvironmentStore binding as a new EnvironmentSelector,
 * ignoring the scope and any parameters.
 */
package app.di7;

import app.common.EnvironmentSelector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import platform.EnvironmentStore;

public final class ContactHistoryServiceDefinition extends Lambda<EnvironmentStore> implements Function2<Scope, ParametersHolder, EnvironmentStore> {
    public static final ContactHistoryServiceDefinition INSTANCE = new ContactHistoryServiceDefinition();

    public ContactHistoryServiceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final EnvironmentStore invoke(Scope scope, ParametersHolder it) {
        // Runs only on the first EnvironmentStore lookup because the binding is a singleton; the
        // IotGatewayService built by TokenStoreDefinition receives this instance.
        return new EnvironmentSelector();
    }
}
