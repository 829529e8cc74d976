/*
 * View contract for loading, an error message, or contact details shown with a dialog listener.
 */
package app.attachments;

public interface ContactOptionsView {
    void showLoading();

    void showError(String error);

    void showContactDetails(ContactDialogListener listener, String dialogBody);
}
