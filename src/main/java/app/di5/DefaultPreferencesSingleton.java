/*
 * Supplies the app's default SharedPreferences, opened with the Android context that Koin was
 * started with. As a Singleton, the preferences object is fetched once and reused by every lookup,
 * including the one in PreferencesStoreSingleton.
 */
package app.di5;

import android.content.SharedPreferences;

import org.koin.android.ext.koin.ModuleExtKt;
import androidx.preference.PreferenceManager;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultPreferencesSingleton extends Lambda<SharedPreferences>
        implements Function2<Scope, ParametersHolder, SharedPreferences> {

    public static final DefaultPreferencesSingleton INSTANCE = new DefaultPreferencesSingleton();

    public DefaultPreferencesSingleton() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws if startKoin was not given an Android context.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ModuleExtKt.androidContext($this$single));
        // getDefaultSharedPreferences is a Java platform call. This check turns a null result into
        // an immediate error rather than a stored null singleton.
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(androidContext())");
        return preferences;
    }
}
