package app.metrics2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import ma.a_2;
import na.d_2;
import app.perf.g_2;
import wr.b0_2;
import wr.d0_2;
import wr.e_2;
import wr.f_2;
import wr.v;

/**
 * Wraps a callback so that request details and timing go to a recorder built from config before
 * the wrapped callback is notified.
 */
public class MetricsCallback implements f_2 {
    public final f_2 delegate;
    public final a_2 recorder;
    public final long startTime;
    public final g_2 timer;
    public MetricsCallback(f_2 delegate, d_2 config, g_2 timer, long startTime) {
        this.delegate = delegate;
        this.recorder = a_2.c(config);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public void a(e_2 call, IOException e) {
        b0_2 request = call.Q();
        if(request != null) {
            v url = request.i();
            if(url != null) {
                recorder.y(url.t().toString());
            }
            if(request.g() != null) {
                recorder.k(request.g());
            }
        }
        recorder.s(startTime);
        recorder.w(timer.b());
        ResponseInspector.applyFailure(recorder);
        // The wrapped callback is always told last, after the failure data is applied.
        delegate.a(call,e);
    }

    @Override
    public void b(e_2 call, d0_2 response) {
        long now = timer.b();
        FirebasePerfOkHttpClient.a(response, recorder, startTime, now);
        delegate.b(call,response);

    }
}
