/*
 * Mixes two groups of calls. One group is a documents screen's view calls: loading, errors, the
 * list of document URLs, and one document shown with an AttachmentListListener. The other group is
 * attachment entry points: lifecycle, the add buttons, permission results, picked files, a
 * captured photo, downloads and returning from a viewer. setup takes the AttachmentsView from the
 * contracts package, which the import makes a different type from the same-named interface in this
 * package, together with the job and visit ids.
 */
package app.attachments;

import com.telmera.fsdapp.ui.model.AttachmentClickUiModel;

import java.util.List;

import app.common.PermissionResult;
import contracts.AttachmentsView;

public interface DocumentsView {
    void showLoading();

    void hideLoading();

    void showError(String error);

    void showDocuments(List<String> documentsUrls);

    void showDocument(AttachmentListListener listener, String documentsUrl, String type);

    void onAttachmentSelected(PermissionResult permissionResult);

    void onAttachmentClick(PermissionResult permissionResult);
    void onDownloadDocument(AttachmentClickUiModel.DownloadDocumentUiModel model);
    void onBack();
    void onPageChanged(int index);
    void onOpen();
    void onClose();
    void onShare();
    void onRefresh();
    void onRetry();

    void destroy();

    /**
     * Returning with a saved note; the list is reloaded.
     */
    void onNoteAdded();

    // The presenter's own names, which AttachmentsPresenter implements; the names above map to
    // them there.

    void setup(AttachmentsView view, String jobId, String visitId);

    void onStart();

    void onResume();

    void onAddClicked();

    void onAddNoteClicked();

    void onAddSignatureClicked();

    void onCameraPermissionResult(PermissionResult cameraPermissionState);

    void onStoragePermissionResult(PermissionResult permissionState);

    /**
     * Takes only a request code, unlike the camera and storage callbacks, which receive a
     * PermissionResult.
     */
    void onPermissionRequestResult(int requestCode);

    void onFilesSelected(List<String> uriList);

    void onPhotoCaptured(String filePath);

    void onDownloadDocumentClicked(AttachmentClickUiModel.DownloadDocumentUiModel doc);

    void onAttachmentsChanged();

    void onReturnFromViewer();

    void onInfoClicked();

    void onCloseClicked();
}
