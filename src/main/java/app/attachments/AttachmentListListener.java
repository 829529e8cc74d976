package app.attachments;

import com.telmera.fsdapp.ui.model.AttachmentUiModel;

import java.util.List;

/**
 * Callbacks for the attachment list screen; showAttachments passes the images and the number of
 * columns to use.
 */
public interface AttachmentListListener {
    void onAddPhoto();

    void onAddDocument();

    void onTakePhoto();

    void onPickFile();

    void onCameraClick();

    void onGalleryClick();

    void showAttachments(List<AttachmentUiModel> images, int columns);

    void onRemove();

    void onSelectAll();

    void onCancel();

    void onSave();

    void onOpen();

    void onRefresh();

    void onBack();

    void onClose();

    void onRetry();
}
