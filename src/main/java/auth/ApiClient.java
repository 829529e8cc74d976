package auth;

import gt.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import wr.w_2;
import wr.z_2;

import yo.r_2;

/**
 * All builder settings are read while constructing, so changing the builder afterwards does not
 * affect this client.
 */
public final class ApiClient {
    public final Builder builder;
    public final m_2 retrofit;

    public ApiClient(Builder builder) {
        this.builder = builder;
        retrofit = new m_2.b_2()
            .f(buildHttpClient())
            .b(builder.getBaseUrl())
            .a(ht.a_2.d())
            .d();
    }

    public final z_2 buildHttpClient() {
        // The logging interceptor is added first, ahead of those from the builder; the three
        // 30-second settings apply to every request.
        z_2.a_2 client = new z_2.a_2()
            .a(createLoggingInterceptor(builder.getLoggingLevel()))
            .e(30L, TimeUnit.SECONDS)
            .M(30L, TimeUnit.SECONDS)
            .N(30L, TimeUnit.SECONDS);

        for (w_2 interceptor : builder.getInterceptors()) {
            client.a(interceptor);
        }
        // Added in list order, after the interceptors above, through a separate method.
        for (w_2 interceptor : builder.getNetworkInterceptors()) {
            client.b(interceptor);
        }
        return client.c();
    }

    public final ks.a_2 createLoggingInterceptor(ks.a_2.a_3 level) {
        ks.a_2 interceptor = new ks.a_2(new LoggerAdapter());
        interceptor.b(level);
        return interceptor;
    }

    public final <T> T createService(Class<T> api) {
        return retrofit.d(api);
    }

    public static final class Builder {

        /**
         * Insertion order is kept, and that order is the order the client adds them in.
         */
        public final List<w_2> interceptors = new ArrayList<>();
        public final List<w_2> networkInterceptors = new ArrayList<>();
        public String baseUrl;
        /**
         * Used when loggingLevel is never called.
         */
        public ks.a_2.a_3 loggingLevel = ks.a_2.a_3.HEADERS;

        public final Builder baseUrl(String baseUrl) {
            setBaseUrl(baseUrl);
            return this;
        }

        public final Builder loggingLevel(ks.a_2.a_3 loggingLevel) {
            // Null is rejected here, so getLoggingLevel never returns null.
            if (loggingLevel == null) {
                throw new IllegalArgumentException("loggingLevel == null");
            }
            this.loggingLevel = loggingLevel;
            return this;
        }

        public final Builder addInterceptor(w_2 interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public final ApiClient build() {
            return new ApiClient(this);
        }

        /**
         * When no base URL was set, r_2.w is called with the name "baseUrl" and null is returned.
         */
        public final String getBaseUrl() {
            String baseUrl = this.baseUrl;
            if (baseUrl != null) {
                return baseUrl;
            }
            r_2.w("baseUrl");
            return null;
        }

        public final List<w_2> getInterceptors() {
            return interceptors;
        }

        public final ks.a_2.a_3 getLoggingLevel() {
            return loggingLevel;
        }

        public final List<w_2> getNetworkInterceptors() {
            return networkInterceptors;
        }

        public final void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
