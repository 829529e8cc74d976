/*
 * Declares a screen's own action callbacks and, through default methods, fulfils the
 * AttachmentsView contract from the contracts package by forwarding each contract call to one of
 * those callbacks. Because of the explicit import, that contract is not the same-named interface
 * declared in this package. An implementer only writes the on... methods, showAttachments,
 * showError and hideLoading. Each default method just delegates, passing no arguments and keeping
 * no state, so a contract call ends up in whichever callback its default names.
 */
package app.attachments;

import com.telmera.fsdapp.ui.model.AttachmentUiModel;

import java.util.List;

import contracts.AttachmentsView;

public interface AttachmentListListener extends AttachmentsView {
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

    void onAddSignature();

    void showError();

    /**
     * Also reached through the default hideRefreshing, so an ended refresh and ended loading run
     * the same code.
     */
    void hideLoading();

    // The presenter's names for the same screen actions.

    @Override
    default void showEmptyState() {
        onOpen();
    }

    @Override
    default void hideEmptyState() {
        onCancel();
    }

    @Override
    default void hideRefreshing() {
        hideLoading();
    }

    @Override
    default void showAddAttachmentOptions() {
        onSelectAll();
    }

    @Override
    default void openCamera() {
        onAddPhoto();
    }

    @Override
    default void openGallery() {
        onSave();
    }

    @Override
    default void openAddNote() {
        onPickFile();
    }

    @Override
    default void openAddSignature() {
        onAddSignature();
    }

    @Override
    default void showCameraPermissionDenied() {
        onCameraClick();
    }

    @Override
    default void showCameraPermissionPermanentlyDenied() {
        onRetry();
    }

    @Override
    default void showStoragePermissionDenied() {
        onAddDocument();
    }

    @Override
    default void showStoragePermissionPermanentlyDenied() {
        onBack();
    }

    @Override
    default void showNoConnectionError() {
        // The contract's no-connection case arrives here with no message, since this showError
        // takes no argument.
        showError();
    }

    @Override
    default void showServiceUnavailableError() {
        onGalleryClick();
    }

    @Override
    default void showNetworkError() {
        onTakePhoto();
    }

    @Override
    default void showInfo() {
        onRemove();
    }

    @Override
    default void close() {
        onClose();
    }
}
