package contact;

import com.telmera.fsdapp.ui.model.ContactAction;

/**
 * Starts a call, an SMS or an e-mail to the given number or address; false when no app on the
 * device takes it. Implemented by contactpolicy.ContactActionPolicyImpl.
 */
public interface ContactActionPolicy {

    boolean execute(ContactAction action, String value);
}
