/*
 * Creates a TokenStore with no dependencies from the scope.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import fn.TokenStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyRegistrySingleton extends Lambda<TokenStore>
        implements Function2<Scope, ParametersHolder, TokenStore> {

    public static final EmptyRegistrySingleton INSTANCE = new EmptyRegistrySingleton();

    public EmptyRegistrySingleton() {
        super(2);
    }

    @Override
    public final TokenStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Made once under the Singleton kind. ModuleDefinition also binds it to TokenSource, so
        // AuthRepository and every TokenSource lookup share this one store.
        return new TokenStore();
    }
}
