/*
 * Builds a CanSyncAttachmentsUseCase from the SessionState and the AttachmentStore in the scope.
 * As a Factory, it makes a new use case on each lookup.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import sync.CanSyncAttachmentsUseCase;
import app.callbacks.SessionState;
import app.attachments2.AttachmentStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SessionFactory extends Lambda<CanSyncAttachmentsUseCase>
        implements Function2<Scope, ParametersHolder, CanSyncAttachmentsUseCase> {

    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final CanSyncAttachmentsUseCase invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // SessionState is itself a Factory, so each use case gets a new BackgroundQueueAdapter
        // from ApiClientFactory. MainPresenter receives its own use case this way for every
        // presenter built.
        return new CanSyncAttachmentsUseCase(
                (SessionState) $this$factory.get(Reflection.getOrCreateKotlinClass(SessionState.class), null, null),
                (AttachmentStore) $this$factory.get(Reflection.getOrCreateKotlinClass(AttachmentStore.class), null, null));
    }
}
