package filters;

import app.network.NetworkProvider;

import network.NetworkBase;

import okhttp3.Request;

/**
 * Tells the API interceptors which requests to leave alone: those that go elsewhere than the
 * current API server, such as the upload and document URLs the API hands out.
 */
public final class InterceptorFilter {
    public static final InterceptorFilter INSTANCE = new InterceptorFilter();

    private InterceptorFilter() {
    }

    public final boolean shouldSkip(Request request) {
        NetworkBase<?> networkBase = NetworkProvider.getNetworkBase();
        return networkBase != null && !request.url().toString().startsWith(networkBase.getConfig().getBaseUrl());
    }
}
