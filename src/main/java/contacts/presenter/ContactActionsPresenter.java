/*
 * Shows a contact's mobile, phone and e-mail entries on an attached screen and runs contact
 * actions for them. showContactMethods attaches the screen and the list, and refreshView then
 * pushes the ordered list to the screen. Each action asks ContactActionPolicy to carry it out. On
 * success handleResult closes the screen; otherwise performAction shows an action-specific state
 * and then closes it. destroy detaches the screen, after which every screen call is skipped.
 */
package contacts.presenter;

import com.telmera.fsdapp.domain.visits.model.ContactType;
import com.telmera.fsdapp.ui.model.ContactAction;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;

import app.contacts.ui.ContactMethodPresenter;
import app.contacts.ui.ContactMethodsScreen;

import contact.ContactActionPolicy;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactActionsPresenter implements ContactMethodPresenter {

    @NotNull
    public final ContactActionPolicy contactUseCase;

    /**
     * Null before showContactMethods and after destroy; every use checks for null, so callbacks
     * after destroy change nothing on screen.
     */
    @Nullable
    public ContactMethodsScreen view;

    /**
     * Has no value until showContactMethods runs; filterContacts throws an uninitialized-property
     * exception if it is read before that.
     */
    public ArrayList<ContactMethodUiModel> contactMethods;

    @Override
    public void showContactMethods(@Nullable ContactMethodsScreen contactMethodsScreen, @NotNull ArrayList<ContactMethodUiModel> contactMethods) {
        Intrinsics.checkNotNullParameter(contactMethods, "contactMethods");
        // A null screen is accepted: the list is still stored, and refreshView then draws nothing.
        this.view = contactMethodsScreen;
        this.contactMethods = contactMethods;
        refreshView();
    }

    public final void refreshView() {
        ContactMethodsScreen contactMethodsScreen = this.view;
        if (contactMethodsScreen != null) {
            contactMethodsScreen.showContacts(filterContacts());
        }
    }

    // Orders the contact methods: mobile numbers first, then phone numbers, then e-mails.
    public final ArrayList<ContactMethodUiModel> filterContacts() {
        // Each of the three passes keeps list order within its type and drops entries of any other
        // type; for example, EMAIL a, MOBILE b, PHONE c, MOBILE d become b, d, c, a.
        ArrayList<ContactMethodUiModel> allContacts = this.contactMethods;
        // The call throws, so the loop below never iterates a null list.
        if (allContacts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactMethods");
            allContacts = null;
        }
        ArrayList<ContactMethodUiModel> mobileContacts = new ArrayList<>();
        Iterator<ContactMethodUiModel> it = allContacts.iterator();
        while (it.hasNext()) {
            ContactMethodUiModel element = it.next();
            if (element.getType() == ContactType.MOBILE) {
                mobileContacts.add(element);
            }
        }
        ArrayList<ContactMethodUiModel> allContacts2 = this.contactMethods;
        if (allContacts2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactMethods");
            allContacts2 = null;
        }
        ArrayList<ContactMethodUiModel> phoneContacts = new ArrayList<>();
        for (ContactMethodUiModel element : allContacts2) {
            if (element.getType() == ContactType.PHONE) {
                phoneContacts.add(element);
            }
        }
        ArrayList<ContactMethodUiModel> allContacts3 = this.contactMethods;
        if (allContacts3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactMethods");
            allContacts3 = null;
        }
        ArrayList<ContactMethodUiModel> emailContacts = new ArrayList<>();
        for (ContactMethodUiModel element : allContacts3) {
            if (element.getType() == ContactType.EMAIL) {
                emailContacts.add(element);
            }
        }
        // A new ArrayList is built on each call, so the screen never receives the stored list
        // itself.
        return new ArrayList<>(CollectionsKt.flatten(CollectionsKt.listOf(mobileContacts, phoneContacts, emailContacts)));
    }

    /**
     * The screen and the list start unset, so showContactMethods must run before refreshView or
     * filterContacts.
     */
    public ContactActionsPresenter(@NotNull ContactActionPolicy contactUseCase) {
        Intrinsics.checkNotNullParameter(contactUseCase, "contactUseCase");
        this.contactUseCase = contactUseCase;
    }

    @Override
    public void callNumber(@NotNull String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        ContactActionPolicy contactActionPolicy = this.contactUseCase;
        ContactAction action = ContactAction.CALL;
        // The policy's boolean picks the path: true closes the screen, while false shows the CALL
        // fallback state and then closes it.
        boolean voiceCapabilities = contactActionPolicy.execute(action, number);
        handleResult(voiceCapabilities, action);
    }

    @Override
    public void openLink(@NotNull String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        ContactActionPolicy contactActionPolicy = this.contactUseCase;
        // This method runs the SMS action with the given string.
        ContactAction action = ContactAction.SMS;
        boolean smsCapabilities = contactActionPolicy.execute(action, number);
        handleResult(smsCapabilities, action);
    }

    @Override
    public void sendEmail(@NotNull String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        ContactActionPolicy contactActionPolicy = this.contactUseCase;
        ContactAction action = ContactAction.EMAIL;
        boolean emailCapabilities = contactActionPolicy.execute(action, email);
        handleResult(emailCapabilities, action);
    }

    @Override
    public void destroy() {
        // Only the screen is dropped; the stored list stays, so a later showContactMethods can
        // attach a new screen.
        this.view = null;
    }

    public final void handleResult(boolean result, ContactAction action) {
        // On success the screen is closed if one is attached; nothing else happens.
        if (result) {
            ContactMethodsScreen contactMethodsScreen = this.view;
            if (contactMethodsScreen != null) {
                contactMethodsScreen.close();
                return;
            }
            return;
        }
        if (!result) {
            performAction(action);
        }
    }

    public final void performAction(ContactAction action) {
        // Each action maps to one screen call: CALL to showEmpty, SMS to showNoSmsApp, EMAIL to
        // hideLoading; other values call nothing.
        switch (action) {
            case CALL:
                ContactMethodsScreen contactMethodsScreen = this.view;
                if (contactMethodsScreen != null) {
                    contactMethodsScreen.showEmpty();
                    break;
                }
                break;
            case SMS:
                ContactMethodsScreen contactMethodsScreen2 = this.view;
                if (contactMethodsScreen2 != null) {
                    contactMethodsScreen2.showNoSmsApp();
                    break;
                }
                break;
            case EMAIL:
                ContactMethodsScreen contactMethodsScreen3 = this.view;
                if (contactMethodsScreen3 != null) {
                    contactMethodsScreen3.hideLoading();
                    break;
                }
                break;
            default:
                break;
        }
        // The screen is closed after every action, including values the switch does not handle.
        ContactMethodsScreen contactMethodsScreen4 = this.view;
        if (contactMethodsScreen4 != null) {
            contactMethodsScreen4.close();
        }
    }
}
