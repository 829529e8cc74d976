/*
 * Declares the two address operations: look up one stored address by appointment id, or insert
 * one.
 */
package app.contacthistory.dao;

import com.telmera.fsdapp.framework.contacthistory.model.HistoricalAppointmentAddressDbModel;

public interface HistoricalAddressDao {

    HistoricalAppointmentAddressDbModel getByAppointmentId(String appointmentId);

    void insert(HistoricalAppointmentAddressDbModel address);

}
