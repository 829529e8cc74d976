package staff;

import com.telmera.fsdapp.domain.technicians.model.Technician;

import java.util.List;

/**
 * The technicians download as technicians.session.TechnicianRepositoryImpl names it.
 */
public interface TechnicianRepository extends techniciandata.TechnicianRepository {

    List<Technician> getTechnicians(List<Integer> ids);

    @Override
    default List<Technician> fetchTechnicians(List<Integer> technicianIds) {
        return getTechnicians(technicianIds);
    }
}
