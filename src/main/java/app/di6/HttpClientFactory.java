/*
 * Koin factory for the okhttp Dispatcher binding: it is called with the resolving scope and
 * parameters and returns a Dispatcher with default settings.
 */
package app.di6;

import okhttp3.Dispatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Returns a new Dispatcher on every call; sharing comes only from the singleton binding.
 */
public final class HttpClientFactory extends Lambda<Dispatcher> implements Function2<Scope, ParametersHolder, Dispatcher> {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(2);
    }

    @Override
    public final Dispatcher invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The no-argument constructor keeps OkHttp's default request limits, since none are set
        // here. VisitRepositoryFactory receives this shared instance.
        return new Dispatcher();
    }
}
