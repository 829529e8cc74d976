/*
 * Maps technician domain objects into TechnicianUiModel entries, one per input and in input order;
 * toTechnicianUiModels delegates each element to toTechnicianUiModel, and a null list or element
 * throws at the parameter checks.
 */
package mappers;

import com.telmera.fsdapp.domain.technicians.model.Technician;
import com.telmera.fsdapp.ui.model.TechnicianUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TechnicianMapper {

    public TechnicianMapper() {
        super();
    }

    public static final List<TechnicianUiModel> toTechnicianUiModels(List<Technician> technicians) {
        Intrinsics.checkNotNullParameter(technicians, "technicians");
        ArrayList<TechnicianUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(technicians, 10));
        Iterator<Technician> iterator = technicians.iterator();

        while (iterator.hasNext()) {
            models.add(toTechnicianUiModel(iterator.next()));
        }

        return models;
    }

    public static final TechnicianUiModel toTechnicianUiModel(Technician technician) {
        Intrinsics.checkNotNullParameter(technician, "technician");
        String mobileNumber = technician.getMobileNumber();
        // The UI model gets an empty string for a missing mobile number, so it never receives null
        // here; the other fields are copied unchanged.
        if (mobileNumber == null) {
            mobileNumber = "";
        }

        return new TechnicianUiModel(technician.getId(), technician.getFirstName(), technician.getLastName(),
                technician.getInitials(), mobileNumber, technician.isCurrentUser());
    }
}
