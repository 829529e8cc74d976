/*
 * Resets attachment-related state by clearing the session state service and then calling clearAll
 * on the attachment store. execute is the untyped UseCase entry point; it casts its argument to
 * Unit and returns Unit.INSTANCE.
 */
package sync;

import app.attachments2.AttachmentStore;
import app.callbacks.SessionState;

import usecase.UseCase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentSyncUseCase extends UseCase {
    public final SessionState backgroundWorkService;
    public final AttachmentStore attachmentRepository;

    public AttachmentSyncUseCase(SessionState backgroundWorkService, AttachmentStore attachmentRepository) {
        Intrinsics.checkNotNullParameter(backgroundWorkService, "backgroundWorkService");
        Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
        this.backgroundWorkService = backgroundWorkService;
        this.attachmentRepository = attachmentRepository;
    }

    public void syncAttachments(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.backgroundWorkService.clear();
        this.attachmentRepository.clearAll();
    }

    @Override
    public Object execute(Object obj) {
        // A non-Unit argument throws ClassCastException; null passes the cast but then fails the
        // not-null parameter check.
        syncAttachments((Unit) obj);
        return Unit.INSTANCE;
    }
}
