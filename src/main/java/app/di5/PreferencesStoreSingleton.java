/*
 * Builds a SharedPreferencesLoginStrategyStore over the SharedPreferences singleton from the
 * scope.
 */
package app.di5;

import android.content.SharedPreferences;

import app.login.SharedPreferencesLoginStrategyStore;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferencesStoreSingleton extends Lambda<SharedPreferencesLoginStrategyStore>
        implements Function2<Scope, ParametersHolder, SharedPreferencesLoginStrategyStore> {

    public static final PreferencesStoreSingleton INSTANCE = new PreferencesStoreSingleton();

    public PreferencesStoreSingleton() {
        super(2);
    }

    @Override
    public final SharedPreferencesLoginStrategyStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ModuleDefinition binds this store to LoginStrategyStore, so LocationServiceSingleton
        // receives it. Its SharedPreferences is the default preferences file from
        // DefaultPreferencesSingleton, resolved here on first use.
        return new SharedPreferencesLoginStrategyStore(
                (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
