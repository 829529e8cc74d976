/*
 * View contract with five calls: close, hide loading, and show the empty, no-SMS-app or
 * contact-list state.
 */
package app.contacts.ui;

import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import java.util.ArrayList;

public interface ContactMethodsScreen {

    void close();

    void showNoSmsApp();

    void hideLoading();

    void showEmpty();

    void showContacts(ArrayList<ContactMethodUiModel> contactMethods);
}
