/*
 * Presenter contract: showContactMethods takes a screen together with its ContactMethodUiModel
 * list; the call, email and link actions each take one string; destroy takes nothing.
 */
package app.contacts.ui;

import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import java.util.ArrayList;

public interface ContactMethodPresenter {

    public void showContactMethods(
            ContactMethodsScreen contactMethodsScreen,
            ArrayList<ContactMethodUiModel> contactMethodUiModels
    );

    void callNumber(String contactNumber);

    void sendEmail(String contactEmail);

    void openLink(String contactLink);

    public void destroy();
}
