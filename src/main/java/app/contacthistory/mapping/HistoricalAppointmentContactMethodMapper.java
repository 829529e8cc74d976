/*
 * Converts contact methods, each a type and value pair, between domain and database models, singly
 * or as lists. The single-item conversions return null for null input. The list conversions wrap
 * each result in Objects.requireNonNull, so a list holding a null element throws
 * NullPointerException instead of passing the null through.
 */
package app.contacthistory.mapping;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentContactMethod;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentContactMethodDbModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HistoricalAppointmentContactMethodMapper {

    public static final List<HistoricalAppointmentContactMethod> toDomainMethods(List<HistoricalAppointmentContactMethodDbModel> methodsToConvert) {
        // The result keeps the input order; for example, two stored methods yield two domain
        // methods in the same positions.
        List<HistoricalAppointmentContactMethod> methods = new ArrayList<HistoricalAppointmentContactMethod>(methodsToConvert.size());
        for (HistoricalAppointmentContactMethodDbModel dbMethod : methodsToConvert) {
            methods.add(Objects.requireNonNull(toDomainMethod(dbMethod)));
        }
        return methods;
    }

    public static final HistoricalAppointmentContactMethod toDomainMethod(HistoricalAppointmentContactMethodDbModel dbMethod) {
        // Null in gives null out, so callers converting single items must handle a null result.
        if (dbMethod == null) return null;
        return new HistoricalAppointmentContactMethod(dbMethod.getType(), dbMethod.getValue());
    }

    public static final List<HistoricalAppointmentContactMethodDbModel> toDbMethods(List<HistoricalAppointmentContactMethod> methodsToConvert) {
        List<HistoricalAppointmentContactMethodDbModel> dbMethods = new ArrayList<HistoricalAppointmentContactMethodDbModel>(methodsToConvert.size());
        for (HistoricalAppointmentContactMethod domainContactMethod : methodsToConvert) {
            dbMethods.add(Objects.requireNonNull(toDbMethod(domainContactMethod)));
        }
        return dbMethods;
    }

    public static final HistoricalAppointmentContactMethodDbModel toDbMethod(HistoricalAppointmentContactMethod domainContactMethod) {
        if (domainContactMethod == null) return null;
        return new HistoricalAppointmentContactMethodDbModel(
            domainContactMethod.getType(),
            domainContactMethod.getValue()
        );
    }

}
