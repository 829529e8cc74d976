package contactlist;

import com.telmera.fsdapp.ui.model.ContactAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model to act as a parameter in a listener.
 * @param value
 * A [String] value for the contact being invoked. This will either be the phone number or the email
 * address.
 * @param contactAction
 * The contact action that has been preformed. For example, if the user clicks the email icon the
 * [ContactAction.EMAIL] will be passed along side the contact value.
 */
public final class ContactListenerParams {
    public final String value;

    public final ContactAction contactAction;

    public ContactListenerParams(String value, ContactAction contactAction) {
        // value must be non-null. contactAction may be null, because rows without per-action
        // buttons send none.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.contactAction = contactAction;
    }

    public ContactListenerParams(String value, ContactAction contactAction, int mask,
                                 DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask forces contactAction to null whatever was passed. For example, (value,
        // null, 2, null) gives a null action.
        this(value, (mask & 2) != 0 ? null : contactAction);
    }

    public final ContactAction getContactAction() {
        return this.contactAction;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactListenerParams)) {
            return false;
        }
        ContactListenerParams that = (ContactListenerParams) other;
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        // Enum actions compare by identity, and two null actions are equal.
        return this.contactAction == that.contactAction;
    }

    @Override
    public int hashCode() {
        // A null action adds 0. For value "a" (hash 97) the result is 31 * 97 = 3007.
        int result = this.value.hashCode();
        result = 31 * result + ((this.contactAction == null) ? 0 : contactAction.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ContactListListenerParams(value=" + this.value + ", contactAction=" + this.contactAction + ")";
    }
}
