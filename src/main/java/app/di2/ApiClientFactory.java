/*
 * Koin factory that, when a WorkManager singleton is first requested, takes the Android context
 * from the resolving scope and returns WorkManager.getInstance for it. Resolving it before an
 * Android context has been given to Koin fails inside androidContext.
 */
package app.di2;

import androidx.work.WorkManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApiClientFactory extends Lambda<WorkManager> implements Function2<Scope, ParametersHolder, WorkManager> {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(2);
    }

    @Override
    public final WorkManager invoke(Scope $this$singleOf, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$singleOf, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return WorkManager.getInstance(ModuleExtKt.androidContext($this$singleOf));
    }
}
