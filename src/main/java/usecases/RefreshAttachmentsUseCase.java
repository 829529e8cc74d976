package usecases;

import usecase.UseCase;

/**
 * Fetches a visit's attachments from the server into the local store and makes their thumbnails.
 * Implemented by app.attachments.usecases.GenerateThumbnailsUseCase.
 */
@SuppressWarnings("rawtypes")
public abstract class RefreshAttachmentsUseCase extends UseCase {
}
