package app.contactaction;

import com.telmera.fsdapp.ui.model.ContactAction;

/**
 * contact.ContactActionPolicy under the name the technician presenters use.
 */
public interface ContactActionPolicy extends contact.ContactActionPolicy {

    default boolean canPerform(ContactAction action, String value) {
        return execute(action, value);
    }
}
