/*
 * Contract for saving one address row and reading the address tied to a visit id.
 */
package app.visits.dao;

import com.telmera.fsdapp.framework.visits.model.AddressDbModel;

public interface AddressDao {
    void insertAddress(AddressDbModel addressDbModel);
    AddressDbModel getAddressByVisitId(String visitId);
}
