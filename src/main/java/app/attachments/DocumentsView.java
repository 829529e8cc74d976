package app.attachments;

import com.telmera.fsdapp.ui.model.AttachmentClickUiModel;

import java.util.List;

import app.common.PermissionResult;

/**
 * Screen for a list of document URLs; showDocument reports list actions through
 * AttachmentListListener.
 */
public interface DocumentsView {
    void showLoading();

    void hideLoading();

    void showError(String error);

    void showDocuments(List<String> documentsUrls);

    void showDocument(AttachmentListListener listener, String documentsUrl, String type);

    /**
     * Selection and click both receive the result of a permission check.
     */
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
}
