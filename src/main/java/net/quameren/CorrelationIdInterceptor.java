/*
 * Stamps each request not skipped by InterceptorFilter with a Correlation-Id header. Its value
 * comes from generateSessionId, which is called again for every request. Skipped requests pass
 * through unchanged.
 */
package net.quameren;

import java.io.IOException;

import api.ContactApi;
import filters.InterceptorFilter;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CorrelationIdInterceptor implements Interceptor {

    public final ContactApi correlationId;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if (InterceptorFilter.INSTANCE.shouldSkip(request)) {
            return chain.proceed(request);
        } else {
            // header replaces any Correlation-Id already present, and the URL is carried over as
            // it is.
            Request newRequest = request
                    .newBuilder()
                    .header("Correlation-Id", correlationId.generateSessionId())
                    .url(request.url())
                    .build();

            return chain.proceed(newRequest);
        }
    }

    public CorrelationIdInterceptor(ContactApi correlationId) {
        super();
        this.correlationId = correlationId;
    }
}
