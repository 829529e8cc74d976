package interaction;

import usecase.UseCase;

/**
 * Records that the user used the add button of a job. Implemented by
 * app.interaction.ResetJobDetailsUseCase.
 */
@SuppressWarnings("rawtypes")
public abstract class SaveInteractionWithFabUseCase extends UseCase {
}
