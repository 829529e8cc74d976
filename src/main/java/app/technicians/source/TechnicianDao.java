package app.technicians.source;

import com.telmera.fsdapp.domain.technicians.model.Technician;

import java.util.List;

/**
 * The stored technicians, as TechnicianSyncRepository uses them: getAllIds gives the ids no
 * stored visit refers to any more. Implemented through repository.TechnicianDataSource.
 */
public interface TechnicianDao {

    List<Integer> getAllIds();

    List<Technician> findByIds(List<Integer> technicianIds);

    void insert(Technician technician);

    void delete(int technicianId);
}
