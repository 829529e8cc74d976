/*
 * Declares one callback that receives a list of photo-save parameters together with a string.
 */
package attachments.handlers;

import java.util.List;

import app.attachments.usecases.SavePhotosUseCase;

import org.jetbrains.annotations.NotNull;

public interface DocumentBatchCallback {

    void addDocuments(@NotNull List<SavePhotosUseCase.Params> list, @NotNull String str);
}
