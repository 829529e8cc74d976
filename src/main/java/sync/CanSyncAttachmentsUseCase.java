/*
 * Reports whether attachments may sync: true only when the session state is ready and the store
 * has no pending uploads.
 */
package sync;

import app.attachments2.AttachmentStore;
import app.callbacks.SessionState;

import usecase.UseCase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CanSyncAttachmentsUseCase extends UseCase<Boolean, Unit> {
    public final SessionState backgroundWorkService;
    public final AttachmentStore attachmentRepository;

    public CanSyncAttachmentsUseCase(SessionState service, AttachmentStore attachmentRepository) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(attachmentRepository, "attachmentRepository");
        this.backgroundWorkService = service;
        this.attachmentRepository = attachmentRepository;
    }

    @Override
    public Boolean execute(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The && short-circuits, so hasPendingUploads is not called when the session is not ready.
        return Boolean.valueOf(this.backgroundWorkService.isReady() && !this.attachmentRepository.hasPendingUploads());
    }
}
