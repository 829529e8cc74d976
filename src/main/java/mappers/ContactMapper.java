/*
 * Turns visit contacts and their contact methods into UI models, converting each method's
 * free-text type into a ContactType through toContactType. toContactUiModels maps each contact
 * through toContactUiModel, which in turn maps that contact's methods list. A null contacts list,
 * methods list or type therefore throws at a Kotlin parameter check. Output lists keep input
 * order.
 */
package mappers;

import com.telmera.fsdapp.domain.visits.model.Contact;
import com.telmera.fsdapp.domain.visits.model.ContactMethod;
import com.telmera.fsdapp.domain.visits.model.ContactType;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContactMapper {

    public ContactMapper() {
        super();
    }

    public static final ContactUiModel toContactUiModel(Contact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        return new ContactUiModel(contact.getId(), contact.getName(), contact.getCompanyName(),
                toContactMethodUiModels(contact.getMethods()), contact.getPrimary());
    }

    public static final List<ContactUiModel> toContactUiModels(List<Contact> contacts) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        ArrayList<ContactUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contacts, 10));
        Iterator<Contact> iterator = contacts.iterator();

        while (iterator.hasNext()) {
            models.add(toContactUiModel(iterator.next()));
        }

        return models;
    }

    public static final List<ContactMethodUiModel> toContactMethodUiModels(List<ContactMethod> contactMethods) {
        Intrinsics.checkNotNullParameter(contactMethods, "contactMethods");
        ArrayList<ContactMethodUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contactMethods, 10));
        for (ContactMethod method : contactMethods) {
            models.add(new ContactMethodUiModel(toContactType(method.getType()), method.getValue()));
        }

        return models;
    }

    /**
     * Matching ignores case: the lowered string is switched on its hashCode and then confirmed
     * with equals, so only the exact words mobile, landline and email are picked. For example
     * "Email" gives EMAIL and "Landline" gives PHONE; any other value, such as "fax", falls
     * through to PHONE as well.
     */
    public static final ContactType toContactType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        String lowerType = type.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerType, "this as java.lang.String).toLowerCase()");
        switch (lowerType.hashCode()) {
            case -1068855134:
                if (lowerType.equals("mobile")) {
                    return ContactType.MOBILE;
                }
                break;
            case -1616620449:
                if (lowerType.equals("landline")) {
                    return ContactType.PHONE;
                }
                break;
            case 96619420:
                if (!lowerType.equals("email")) {
                    break;
                }
                return ContactType.EMAIL;
        }

        // Default for unknown types, so callers never get null.
        return ContactType.PHONE;
    }
}
