/*
 * Background worker that reads one visit id and an acknowledgement state name from its input data.
 * It passes them, with the id wrapped in a one-element list, to an AcknowledgeListener resolved
 * from Koin. The listener is looked up lazily on the first getService() call and reused after
 * that.
 */
package com.telmera.fsdapp.framework.acknowledge.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import acknowledge.AcknowledgeListener;

import com.telmera.fsdapp.domain.acknowledge.model.AcknowledgeState;
import com.telmera.fsdapp.framework.backgroundjobs.worker.BaseWorker;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import org.koin.mp.KoinPlatformTools;

public final class ChangeStateWorker extends BaseWorker {
    public final Lazy serviceDelegate;

    public ChangeStateWorker(Context context, WorkerParameters params) {
        super(context, params);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        // Scope choice: a worker that is also a KoinScopeComponent resolves the listener from its
        // own scope, and any other worker resolves it from the root scope.
        serviceDelegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> {
            KoinComponent koinComponent = ChangeStateWorker.this;
            return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AcknowledgeListener.class), null, null);
        });
    }

    @Override
    public void performWork() {
        String id = this.getInputData().getString("VisitId");
        // A missing "VisitId" or "State" key makes checkNotNull throw, so no acknowledgement is
        // sent.
        Intrinsics.checkNotNull(id);

        String state = this.getInputData().getString("State");
        Intrinsics.checkNotNull(state);

        // valueOf expects the constant name, not the getState() string: "READ" works, while "read"
        // throws IllegalArgumentException.
        AcknowledgeState acknowledgeState = AcknowledgeState.valueOf(state);
        AcknowledgeListener service = this.getService();
        List<String> listOf = CollectionsKt.listOf(id);

        service.onAcknowledged(listOf, acknowledgeState);
    }

    public final AcknowledgeListener getService() {
        return (AcknowledgeListener) this.serviceDelegate.getValue();
    }
}
