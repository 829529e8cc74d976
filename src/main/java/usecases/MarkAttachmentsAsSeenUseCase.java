package usecases;

import usecase.UseCase;

/**
 * Records, for a job id, the newest attachment as seen. Implemented by
 * app.attachments.usecases.UpdateLatestAttachmentDateUseCase.
 */
@SuppressWarnings("rawtypes")
public abstract class MarkAttachmentsAsSeenUseCase extends UseCase {
}
