/*
 * Maps contact-history contacts and their contact methods into the shared ContactUiModel and
 * ContactMethodUiModel types. toContactUiModel maps one contact and pulls its methods through
 * toContactMethodUiModels. Each method's type text goes through ContactMapper.toContactType, so
 * historical and current contacts classify types the same way. The list methods keep input order
 * and presize to the input size; a null list or element throws at the Kotlin parameter checks.
 */
package mappers;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContact;
import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContactMethod;
import com.telmera.fsdapp.ui.model.ContactMethodUiModel;
import com.telmera.fsdapp.ui.model.ContactUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HistoricalContactMapper {

    public HistoricalContactMapper() {
        super();
    }

    public static final List<ContactUiModel> toContactUiModels(List<HistoricalAppointmentContact> toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        ArrayList<ContactUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toConvert, 10));
        Iterator<HistoricalAppointmentContact> iterator = toConvert.iterator();

        while (iterator.hasNext()) {
            models.add(toContactUiModel(iterator.next()));
        }

        return models;
    }

    public static final List<ContactMethodUiModel> toContactMethodUiModels(
            List<HistoricalAppointmentContactMethod> toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        ArrayList<ContactMethodUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toConvert, 10));
        Iterator<HistoricalAppointmentContactMethod> iterator = toConvert.iterator();

        while (iterator.hasNext()) {
            models.add(toContactMethodUiModel(iterator.next()));
        }

        return models;
    }

    public static final ContactUiModel toContactUiModel(HistoricalAppointmentContact toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        // The primary flag is copied as is; this mapper does not check that only one contact is
        // primary.
        return new ContactUiModel(toConvert.getId(), toConvert.getName(), toConvert.getCompanyName(),
                toContactMethodUiModels(toConvert.getMethods()), toConvert.getPrimary());
    }

    public static final ContactMethodUiModel toContactMethodUiModel(HistoricalAppointmentContactMethod toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        // Type matching ignores case and unknown types become PHONE, e.g. "MOBILE" maps to MOBILE
        // and "pager" to PHONE.
        return new ContactMethodUiModel(ContactMapper.toContactType(toConvert.getType()), toConvert.getValue());
    }
}
