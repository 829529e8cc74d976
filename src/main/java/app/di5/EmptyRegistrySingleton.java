package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import fn.TokenStore;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * Has no dependencies. The single TokenStore built here also answers TokenSource lookups through
 * the bind.
 */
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
        return new TokenStore();
    }
}
