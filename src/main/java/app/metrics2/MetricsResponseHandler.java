/*
 * Wraps an Apache HttpClient ResponseHandler so that each response is recorded before it is
 * handled. The recorder gets the value of timer.b(), the status code, and the content length and
 * type when ResponseInspector finds them. Then recorder.b() runs and the wrapped handler produces
 * the result. The caller supplies the recorder; it is not created here.
 */
package app.metrics2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import ma.a_2;
import app.perf.g_2;

public class MetricsResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final g_2 timer;
    public final a_2 recorder;

    public MetricsResponseHandler(ResponseHandler<? extends T> delegate, g_2 timer, a_2 recorder) {
        this.delegate = delegate;
        this.timer = timer;
        this.recorder = recorder;
    }
    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        recorder.w(timer.b());
        int code = response.getStatusLine().getStatusCode();
        recorder.l(code);


        Long contentLength = ResponseInspector.contentLength(response);
        if (contentLength != null) {
            recorder.u(contentLength);
        }

        String contentType = ResponseInspector.contentType(response);
        if (contentType != null) {
            recorder.t(contentType);
        }

        // recorder.b() runs before the delegate, so recording is complete even if the delegate
        // later throws while reading the body.
        recorder.b();
        return delegate.handleResponse(response);
    }

}
