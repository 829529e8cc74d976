/*
 * Koin definition lambda that builds the LocationPermissionMessageProvider singleton and picks the
 * implementation from the running device's API level. CacheModuleDefinition passes INSTANCE as the
 * factory of its BeanDefinition. Koin then calls invoke with the resolving scope and the call's
 * parameters, and those parameters are not read here.
 */
package app.di;

import android.os.Build;

import app.common.ForegroundLocationMessage;
import app.common.LocationPermissionMessageProvider;
import app.common.NoLocationPermissionMessage;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CacheFactory extends Lambda<LocationPermissionMessageProvider> implements Function2<Scope, ParametersHolder, LocationPermissionMessageProvider> {

    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments of invoke.
        super(2);
    }

    @Override
    public final LocationPermissionMessageProvider invoke(Scope single, ParametersHolder it) {
        // Both arguments must be non-null, and the Intrinsics check fails fast before
        // androidContext is asked for.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // API level 29 and up gets ForegroundLocationMessage, older levels get
        // NoLocationPermissionMessage. Both are built from the same ModuleExtKt.androidContext(single) value.
        return (Build.VERSION.SDK_INT >= 29)
            ? new ForegroundLocationMessage(ModuleExtKt.androidContext(single))
            : new NoLocationPermissionMessage(ModuleExtKt.androidContext(single));
    }

}
