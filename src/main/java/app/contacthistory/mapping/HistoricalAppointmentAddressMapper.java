/*
 * Converts a historical appointment address between its domain form and its database form, field
 * by field, in both directions. HistoricalAppointmentMapper calls both methods when it maps a
 * whole appointment.
 */
package app.contacthistory.mapping;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentAddress;
import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentAddressDbModel;

public final class HistoricalAppointmentAddressMapper {

    /**
     * Site id, full address, longitude and latitude go through the constructor; the appointment id
     * is set afterwards, and only when present.
     */
    public static final HistoricalAppointmentAddressDbModel toDbModel(HistoricalAppointmentAddress addressToConvert) {
        HistoricalAppointmentAddressDbModel addressDbModel =
            new HistoricalAppointmentAddressDbModel(
                addressToConvert.getSiteId(),
                addressToConvert.getFullAddress(),
                addressToConvert.getLongitude(),
                addressToConvert.getLatitude()
            );

        String appointmentId = addressToConvert.getAppointmentId();
        // A null id is never passed to the setter, so the database model keeps whatever its
        // constructor left there.
        if (appointmentId != null) {
            addressDbModel.setAppointmentId(appointmentId);
        }

        return addressDbModel;
    }

    public static final HistoricalAppointmentAddress toDomain(HistoricalAppointmentAddressDbModel addressToConvert) {
        return new HistoricalAppointmentAddress(
            addressToConvert.getSiteId(),
            addressToConvert.getAppointmentId(),
            addressToConvert.getFullAddress(),
            addressToConvert.getLongitude(),
            addressToConvert.getLatitude()
        );
    }
}
