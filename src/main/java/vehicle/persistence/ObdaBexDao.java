/*
 * Declares storage for a vehicle assignment record: read, insert and clear.
 */
package vehicle.persistence;

import com.telmera.fsdapp.framework.obdaBex.model.ObdaBexInfoDbModel;

public interface ObdaBexDao {

    ObdaBexInfoDbModel getAssignment();

    void insertAssignment(ObdaBexInfoDbModel user);

    void clearAssignments();
}
