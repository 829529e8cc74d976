package usecases;

import com.telmera.fsdapp.domain.attachments.model.Attachment;

import java.util.List;

import usecase.UseCase;

/**
 * Loads a job's stored attachments, newest first. Implemented by
 * app.attachments.usecases.GetSortedAttachmentsUseCase.
 */
public abstract class LoadAttachmentsUseCase extends UseCase<List<? extends Attachment>, String> {
}
