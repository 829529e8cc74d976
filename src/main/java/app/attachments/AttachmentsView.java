/*
 * View contract for loading state, error text, one attachment shown with its action callbacks, and
 * teardown.
 */
package app.attachments;

public interface AttachmentsView {
    void showLoading();

    void hideLoading();

    void showError(String error);

    void showAttachment(AttachmentActionListener listener, String title, String type);

    void destroy();
}
