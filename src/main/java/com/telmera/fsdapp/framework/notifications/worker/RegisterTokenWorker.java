/*
 * Registers a token in the background: it reads the "Token" string from the work's input data and
 * passes it to TokenService.registerToken. It runs inside BaseWorker.doWork, so any exception
 * thrown here becomes a Cancel or Retry outcome there.
 */
package com.telmera.fsdapp.framework.notifications.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import tokens.TokenService;

import kotlin.jvm.internal.Reflection;

public final class RegisterTokenWorker extends BaseWorker {
    public static final Companion Companion = new Companion();

    public RegisterTokenWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public void performWork() {
        String token = getInputData().getString("Token");
        // A missing Token throws NullPointerException, which BaseWorker maps to Retry because it
        // is neither of the two permanent-failure types.
        Objects.requireNonNull(token);
        getTokenRegistrar().registerToken(token);
    }

    // Resolved from the component's own scope if it has one, else from the root scope
    public final Lazy<TokenService> tokenRegistrar = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> {
        org.koin.core.component.KoinComponent component = this;
        return (component instanceof org.koin.core.component.KoinScopeComponent
                ? ((org.koin.core.component.KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(TokenService.class), null, null);
    });

    public final TokenService getTokenRegistrar() {
        return tokenRegistrar.getValue();
    }

    public static final class Companion {
        public Companion() {}
    }
}
