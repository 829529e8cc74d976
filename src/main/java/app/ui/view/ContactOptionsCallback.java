/*
 * Callback to open a contact screen for a method type, show loading and dismiss.
 */
package app.ui.view;

public interface ContactOptionsCallback {

	void openContactScreen(ContactListView contactListView, String methodType);

	void showLoading();

	void dismiss();
}
