package contracts;

import com.telmera.fsdapp.ui.model.AttachmentUiModel;

import java.util.List;

/**
 * What AttachmentsPresenter asks of the attachment list screen. The screen implements it as
 * app.attachments.AttachmentListListener, which maps these names to its own.
 */
public interface AttachmentsView {
    /**
     * userId marks the attachments of the signed-in user.
     */
    void showAttachments(List<AttachmentUiModel> attachments, int userId);

    void showEmptyState();

    void hideEmptyState();

    void hideRefreshing();

    void showAddAttachmentOptions();

    void openCamera();

    void openGallery();

    void openAddNote();

    void openAddSignature();

    void showCameraPermissionDenied();

    void showCameraPermissionPermanentlyDenied();

    void showStoragePermissionDenied();

    void showStoragePermissionPermanentlyDenied();

    void showNoConnectionError();

    void showServiceUnavailableError();

    void showNetworkError();

    void showInfo();

    void close();
}
