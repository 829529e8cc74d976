package repository;

import com.telmera.fsdapp.domain.technicians.model.Technician;

import java.util.List;

import techniciandata.TechnicianDao;

/**
 * The stored technicians as app.technician.TechnicianRepository names them; the defaults give the
 * names TechnicianDao's callers use.
 */
public interface TechnicianDataSource extends TechnicianDao {

    void saveTechnician(Technician technician);

    List<Technician> getTechnician(List<Integer> technicianIds);

    @Override
    void delete(int technicianId);

    List<Integer> getTechnicianIds();

    @Override
    default List<Integer> getAllIds() {
        return getTechnicianIds();
    }

    @Override
    default List<Technician> findByIds(List<Integer> technicianIds) {
        return getTechnician(technicianIds);
    }

    @Override
    default void insert(Technician technician) {
        saveTechnician(technician);
    }
}
