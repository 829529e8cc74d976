package com.telmera.fsdapp.framework.notifications.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import java.util.Objects;

import lo.m_2;
import lo.n_2;

import push.TokenService;

import yo.g0_2;

public final class RegisterTokenWorker extends BaseWorker {
    public static final Companion Companion = new Companion();

    public RegisterTokenWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public void performWork() {
        String token = getInputData().getString("Token");
        // A missing "Token" input throws NullPointerException. BaseWorker treats that as
        // retryable, not as a cancel.
        Objects.requireNonNull(token);
        // If registration throws ClientErrorException or MissingTokenException, the work is
        // cancelled. Other failures are retried.
        getTokenRegistrar().registerToken(token);
    }

    // Resolved from the component's own scope if it has one, else from the root scope
    public final m_2<TokenService> tokenRegistrar = n_2.a(ft.b_2.a.b(), () -> {
        ss.a_2 component = this;
        return (component instanceof ss.b_2
                ? ((ss.b_2) component).getScope()
                : component.getKoin().d().c())
                .f(g0_2.b(TokenService.class), null, null);
    });

    public final TokenService getTokenRegistrar() {
        // The service is looked up on first access and reused after that.
        return tokenRegistrar.getValue();
    }

    public static final class Companion {
        public Companion() {}
    }
}
