/*
 * Builds a Retrofit client from the settings collected in the nested Builder. The Builder gathers
 * a base URL, a logging level and interceptor lists, and build() passes the Builder to the
 * ApiClient constructor. The constructor reads those settings once: it builds the OkHttp client
 * and the Retrofit instance, and Retrofit parses JSON bodies with Gson. createService then hands
 * out API proxies from that single Retrofit instance.
 */
package auth;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public final Builder builder;
    public final Retrofit retrofit;

    public ApiClient(Builder builder) {
        this.builder = builder;
        // The base URL is read here, so build() fails through getBaseUrl when no base URL was set.
        retrofit = new Retrofit.Builder()
            .client(buildHttpClient())
            .baseUrl(builder.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    }

    public final OkHttpClient buildHttpClient() {
        // The logging interceptor is added before the caller's interceptors, and OkHttp runs
        // application interceptors in the order they were added. Logging therefore sees each
        // request before the caller's interceptors change it. Connect, read and write each time
        // out after 30 seconds.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor(builder.getLoggingLevel()))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS);

        for (Interceptor interceptor : builder.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        // Network interceptors run once per network exchange, after all application interceptors.
        // This list can only be filled through the public field, because the Builder has no adder
        // for it.
        for (Interceptor interceptor : builder.getNetworkInterceptors()) {
            client.addNetworkInterceptor(interceptor);
        }
        return client.build();
    }

    public final HttpLoggingInterceptor createLoggingInterceptor(HttpLoggingInterceptor.Level level) {
        // LoggerAdapter masks Authorization lines before they reach the app logger.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new LoggerAdapter());
        interceptor.setLevel(level);
        return interceptor;
    }

    public final <T> T createService(Class<T> api) {
        return retrofit.create(api);
    }

    public static final class Builder {

        /**
         * Kept in insertion order, and buildHttpClient registers them in that same order.
         */
        public final List<Interceptor> interceptors = new ArrayList<>();
        public final List<Interceptor> networkInterceptors = new ArrayList<>();
        public String baseUrl;
        /**
         * Defaults to HEADERS, so request and response headers are logged unless the caller
         * changes it.
         */
        public HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.HEADERS;

        public final Builder baseUrl(String baseUrl) {
            setBaseUrl(baseUrl);
            return this;
        }

        public final Builder loggingLevel(HttpLoggingInterceptor.Level loggingLevel) {
            // A null level is refused at once rather than failing later when the client is built.
            if (loggingLevel == null) {
                throw new IllegalArgumentException("loggingLevel == null");
            }
            this.loggingLevel = loggingLevel;
            return this;
        }

        public final Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public final ApiClient build() {
            return new ApiClient(this);
        }

        /**
         * When no base URL was set, Intrinsics.throwUninitializedPropertyAccessException is called with the name "baseUrl" and null is returned.
         */
        public final String getBaseUrl() {
            String baseUrl = this.baseUrl;
            if (baseUrl != null) {
                return baseUrl;
            }
            Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
            return null;
        }

        public final List<Interceptor> getInterceptors() {
            return interceptors;
        }

        public final HttpLoggingInterceptor.Level getLoggingLevel() {
            return loggingLevel;
        }

        public final List<Interceptor> getNetworkInterceptors() {
            return networkInterceptors;
        }

        public final void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
