/*
 * Wraps an OkHttp Callback so that each completion is recorded into an a_2 recorder before the
 * wrapped callback runs. The recorder comes from a_2.c with the given config, and the start time
 * is fixed when the object is constructed. On failure, the request URL and method, the start time
 * and the value of timer.b() go into the recorder, which is then handed to
 * ResponseInspector.applyFailure. On success, the response, the recorder, the start time and
 * timer.b() are passed to FirebasePerfOkHttpClient.a.
 */
package app.metrics2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import ma.a_2;
import na.d_2;
import app.perf.g_2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public class MetricsCallback implements Callback {
    public final Callback delegate;
    public final a_2 recorder;
    public final long startTime;
    public final g_2 timer;
    public MetricsCallback(Callback delegate, d_2 config, g_2 timer, long startTime) {
        this.delegate = delegate;
        this.recorder = a_2.c(config);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The null checks only guard the recorder calls, so a missing request, URL or method skips
        // that field while recording goes on.
        Request request = call.request();
        if(request != null) {
            HttpUrl url = request.url();
            if(url != null) {
                recorder.y(url.url().toString());
            }
            if(request.method() != null) {
                recorder.k(request.method());
            }
        }
        recorder.s(startTime);
        recorder.w(timer.b());
        ResponseInspector.applyFailure(recorder);
        // The delegate is called last and gets the original exception unchanged. If a recording
        // step throws, the delegate is never reached.
        delegate.onFailure(call,e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        long now = timer.b();
        FirebasePerfOkHttpClient.a(response, recorder, startTime, now);
        // The delegate gets the same response object after recording. If
        // FirebasePerfOkHttpClient.a throws, this line does not run.
        delegate.onResponse(call,response);

    }
}
