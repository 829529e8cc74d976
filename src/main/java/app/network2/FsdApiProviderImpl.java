/*
 * Builds the Retrofit client for FsdApi lazily and rebuilds it whenever the configured base URL
 * changes, so each getApi call reflects the current configuration. The OkHttp client chains the
 * injected interceptors, a shared dispatcher and header-level logging.
 */
package app.network2;

import app.auth.FsdAuthToken;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

import services.ContextService;
import services.ServiceConfig;

import net.quameren.CorrelationIdInterceptor;

import network.NetworkBase;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class FsdApiProviderImpl implements FsdApiProvider {
    public Retrofit retrofit;
    public final NetworkBase<FsdAuthToken> networkBase;
    public final CorrelationIdInterceptor correlationIdInterceptor;
    public final ServiceConfig tokenRefreshInterceptor;
    public final ContextService connectivityInterceptor;
    public final Dispatcher dispatcher;

    public FsdApiProviderImpl(NetworkBase<FsdAuthToken> networkBase,
                              CorrelationIdInterceptor correlationIdInterceptor,
                              ServiceConfig tokenRefreshInterceptor,
                              ContextService connectivityInterceptor,
                              Dispatcher dispatcher) {
        this.networkBase = networkBase;
        this.correlationIdInterceptor = correlationIdInterceptor;
        this.tokenRefreshInterceptor = tokenRefreshInterceptor;
        this.connectivityInterceptor = connectivityInterceptor;
        this.dispatcher = dispatcher;
    }

    @Override
    public FsdApi getApi() {
        // Order matters here: isBaseUrlChanged dereferences retrofit, so the null check must
        // short-circuit first.
        if (retrofit == null || isBaseUrlChanged()) {
            rebuildRetrofit();
        }
        // A fresh proxy is created on each call; only the Retrofit instance is kept.
        return retrofit.create(FsdApi.class);
    }

    public final void rebuildRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(networkBase.getConfig().getBaseUrl())
                .client(createHttpClient())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }

    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the network base's interceptor runs
        // first and logging, added last, sees headers set by the earlier ones.
        builder.addInterceptor(networkBase.getInterceptor());
        builder.addInterceptor(correlationIdInterceptor);
        builder.addInterceptor(tokenRefreshInterceptor);
        builder.addInterceptor(connectivityInterceptor);
        // The injected dispatcher decides threading and concurrency limits for asynchronous calls.
        builder.dispatcher(dispatcher);
        builder.addInterceptor(createLoggingInterceptor());
        return builder.build();
    }

    public final Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // HEADERS logs request and response lines with their headers but no bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return loggingInterceptor;
    }

    public final boolean isBaseUrlChanged() {
        // Compares Retrofit's stored base URL text with the config's current value; any difference
        // makes getApi rebuild.
        return !retrofit.baseUrl().toString().equals(networkBase.getConfig().getBaseUrl());
    }
}
